/*
 * Static entry points for event reporting: many calls look up the current activity through robuAss
 * and post a task to its UI thread, returning silently when there is none. sendEvent is different:
 * with no activity it persists the event as a JSON record in ConfigFacade, and start later replays
 * and clears those records after registering the exit listener and state callbacks once. The
 * initialized flag guards start, and the separate started flag guards initializeOnce; neither is
 * ever reset here. reportEvent, trackEvent and setEnabled skip the activity lookup and go straight
 * to EventBus or ConfigFacade.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import strings.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import quataRel.documentAssFlash.editorUi.robuAss;
import quataRel.documentAssFlash.editorUi.HostActivity;

import java.util.HashMap;
import java.util.Map;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.coCan.direCover.StateCallbacks;
import ralriMex.coCan.direCover.events.EventBus;
import ralriMex.coCan.direCover.lifecycle.AnalyticsInit;
import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.cuPopDatabase.activity.ActivityStack;
import ralriMex.cuPopDatabase.activity.ExitListener;
import ralriMex.cuPopDatabase.pmbruhg.config.ConfigFacade;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportingFacade {

    private static final String logTag = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 127, new byte[]{});
    /**
     * Set by start once registration has run; later start calls only log and return, so the
     * listener and callbacks are not registered twice.
     */
    private static boolean initialized = false;
    static Map<String, Long> timestamps = new HashMap<>();
    /**
     * Registered with ActivityStack once, inside start.
     */
    private static ExitListener exitListener = new ActivityExitHandler();
    /**
     * Installed through AppSettings.setCallback once, inside start.
     */
    private static StateCallbacks stateCallbacks = new StateEventReporter();
    /**
     * Guard for initializeOnce, independent of initialized; only the synchronized initializeOnce
     * sets it.
     */
    private static boolean started = false;

    /**
     * Delegates to initializeOnce, which only logs on its first call; it does not run start or
     * register anything.
     */
    static void initialize(Activity activity) {
        initializeOnce(activity);
    }

    /**
     * Fires the key and then the count as two separate EventBus calls, with no current-activity
     * check.
     */
    public static void reportEvent(String key, int count) {
        EventBus.fireData(key);
        EventBus.fireValue(count);
    }

    /**
     * Needs a current activity, or nothing runs, not even AnalyticsInit. AnalyticsInit.initialize
     * runs on every call that has an activity, before the initialized check.
     */
    public static void start() {
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return;
        }
        AnalyticsInit.initialize();
        LogHelper.logError(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 127, new byte[]{}));
        if (initialized) {
            LogHelper.logTrace(logTag, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 127));
            return;
        }
        // Set before the registration steps, so any start call made during them returns at the
        // check above.
        initialized = true;
        LifecycleDispatcher.onInit(activity);
        ActivityStack.getInstance().addExitListener(exitListener);
        AppSettings.setCallback(stateCallbacks);
        // Replays events that sendEvent saved while no activity existed; it runs last, once the
        // listener and callbacks are in place.
        sendStoredRecords();
    }

    // 没有当前界面时先把事件缓存到配置里，启动后再补发
    private static void saveRecord(String eventId, String label) {
        String storedData = ConfigFacade.getString(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}), "");
        LogHelper.logError(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}), storedData);
        try {
            JSONObject jsonObject;
            // An empty store starts a fresh object. A non-empty but malformed store throws
            // JSONException, and the event is dropped with a warning while the stored text stays
            // unchanged.
            if (TextUtils.isEmpty(storedData)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(storedData);
            }
            JSONArray records;
            // Reuses the stored array, or creates one and attaches it to the object first, so the
            // append below lands in the array that jsonObject serializes.
            if (jsonObject.has(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}))) {
                records = jsonObject.getJSONArray(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}));
            } else {
                records = new JSONArray();
                jsonObject.put(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}), records);
            }
            // Each record carries the event id, the label and AppSettings.getCurrentDate().
            JSONObject record = new JSONObject();
            record.put(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}), eventId);
            record.put(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 127, new byte[]{}), label);
            record.put(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}), AppSettings.getCurrentDate());
            LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 127, new byte[]{}), record.toString());
            records.put(record);
            // Writes the whole object back, so records accumulate: two calls without an activity
            // leave an array of two records.
            ConfigFacade.putString(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}), jsonObject.toString());
        } catch (JSONException e) {
            LogHelper.logWarn(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 127, new byte[]{}) + e.getMessage());
        }
    }

    /**
     * Posts ActivityRefreshTask on the UI thread, which forwards the activity to
     * LifecycleDispatcher.onActivityResume.
     */
    public static void refreshActivity() {
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ActivityRefreshTask(activity));
    }

    // 补发缓存的事件，然后清空缓存
    private static void sendStoredRecords() {
        // Returns before reading or clearing the store when there is no activity, so saved records
        // stay for a later start.
        if (robuAss.getCurrentActivity() == null) {
            LogHelper.logWarn(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}));
            return;
        }
        String storedData = ConfigFacade.getString(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}), "");
        LogHelper.logError(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}), storedData);
        // An empty store skips parsing but still reaches the clearing write at the end.
        if (!TextUtils.isEmpty(storedData)) {
            JSONArray records = null;
            // A parse failure leaves records null, so nothing is replayed, yet the store is still
            // cleared below and the unparsed text is lost.
            try {
                JSONObject jsonObject = new JSONObject(storedData);
                if (jsonObject.has(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}))) {
                    records = jsonObject.getJSONArray(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}));
                }
            } catch (JSONException e) {
                LogHelper.logWarn(logTag, StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}) + e.getMessage());
            }
            if (records != null) {
                // Each record goes back through sendEvent, with a fixed prefix added before its
                // label.
                for (int i = 0; i < records.length(); i++) {
                    JSONObject record = records.optJSONObject(i);
                    LogHelper.logError(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}), record.toString());
                    record.optString(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}));
                    String eventId = record.optString(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}));
                    String label = record.optString(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 127, new byte[]{}));
                    sendEvent(eventId, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 127) + label);
                }
            }
        }
        // Runs whether or not any records parsed, once an activity was present at the check above.
        ConfigFacade.putString(StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}), "");
    }

    /**
     * Logs first, even without an activity; otherwise posts ActivityStartReporter to the UI
     * thread.
     */
    public static void stopReporting() {
        LogHelper.logError(logTag, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 127));
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ActivityStartReporter(activity));
    }

    /**
     * Forwards to EventBus.publishRecord with the arguments reordered: other first, eventId last.
     */
    public static void trackEvent(String eventId, String label, String count, Double arg, String other) {
        EventBus.publishRecord(other, label, count, arg, eventId);
    }

    /**
     * Stores the flag in ConfigFacade under a fixed key, with no current-activity check.
     */
    public static void setEnabled(Activity activity, boolean enable) {
        ConfigFacade.putBoolean(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 127, new byte[]{}), enable);
    }

    /**
     * Posts StartTimeRecorder for the event on the UI thread; the call is dropped without a
     * current activity.
     */
    public static void recordStartTime(String event) {
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new StartTimeRecorder(event));
    }

    public static void setCaptureEnabled(boolean enable) {
    }

    /**
     * Posts CopyTask with both values; dropped without a current activity.
     */
    public static void copyEvent(String eventId, String label) {
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new CopyTask(eventId, label));
    }

    /**
     * Posts ElapsedTimeReporter for the key, not a removal of any stored value; dropped without a
     * current activity.
     */
    public static void clearKey(String key) {
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ElapsedTimeReporter(key));
    }

    /**
     * Posts ConfigUpdateTask with the event and count; dropped without a current activity.
     */
    public static void updateConfig(String event, int count) {
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ConfigUpdateTask(event, count));
    }

    /**
     * Posts KeyResetTask for the key; dropped without a current activity.
     */
    public static void resetKey(String key) {
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new KeyResetTask(key));
    }

    /**
     * Unlike the other posting methods, this one keeps the event when no activity exists: it saves
     * a record for start to replay instead of dropping it.
     */
    public static void sendEvent(String eventId, String label) {
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            LogHelper.logDebug(logTag, StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}));
            saveRecord(eventId, label);
            return;
        }
        activity.runOnUiThread(new SendEventTask(activity, eventId, label));
    }

    /**
     * Calls HostActivity.prepare and returns an empty string whatever the key.
     */
    public static String queryValue(String key) {
        HostActivity.prepare();
        return "";
    }

    /**
     * Synchronized so that concurrent first calls set started only once; the body only logs two
     * warnings.
     */
    private static synchronized void initializeOnce(Activity activity) {
        if (started) {
            return;
        }
        started = true;
        LogHelper.logWarn(logTag, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 127));
        LogHelper.logWarn(logTag, StringDecoder.decodeWithSeed((byte) 127, new byte[]{}, new byte[]{}));
    }

    /**
     * Posts KeyValueWriter with the event and label; dropped without a current activity.
     */
    public static void writeKeyValue(String event, String label) {
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new KeyValueWriter(event, label));
    }

    @SuppressLint("NamingConventionWarning")
    public static void onPause() {
    }

    /**
     * Logs before the activity check, then posts DebugLogTask.
     */
    public static void save() {
        LogHelper.logDebug(logTag, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 127));
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new DebugLogTask());
    }

    @SuppressLint("NamingConventionWarning")
    public static void onResume() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void clearState() {
    }

    /**
     * Checks only that the given activity is non-null; start then uses the current activity from
     * robuAss, not this argument.
     */
    public static void startIfReady(Activity activity) {
        LogHelper.logError(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 127, new byte[]{}));
        if (activity == null) {
            LogHelper.logWarn(logTag, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 127));
            return;
        }
        start();
    }

    /**
     * Posts DispatchMessageTask for the event; dropped without a current activity.
     */
    public static void dispatchMessage(String event) {
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new DispatchMessageTask(event));
    }
}
