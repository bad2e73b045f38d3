/*
 * Static entry points that schedule, prepare and check ads through one shared AdManager. Each
 * method writes a log line before doing its work. launchAfterTimeout posts an ActivityLauncher to
 * the UI thread. initManager and destroyMemory act on the current activity and always end up
 * running that work on the UI thread. hookRepr reports ad readiness either from the popup holder
 * or from the manager, depending on a remote config flag.
 */
package ralriMex.cuPopDatabase.resSt;

import decoder.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import quataRel.documentAssFlash.editorUi.robuAss;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resSt.dispatch.AdManager;

@SuppressLint("NamingConventionWarning")
public class AdScheduler {
    /**
     * Shared by every static method in this class and created once, when the class loads.
     */
    static AdManager manager = new AdManager();
    private static final String TAG = AdScheduler.class.getName();

    public static long getTimeoutMillis() {
        float value;
        // The remote config value is read as seconds in float form and turned into milliseconds,
        // so 1.5 gives 1500. An unparsable value falls back to 1 second, giving 1000. The cast
        // truncates, so 0.0015 gives 1.
        try {
            value = Float.parseFloat(RemoteConfig.getStringOrDefault(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 34, new byte[]{}), StringDecoder.decodeWithSeed((byte) 34, new byte[]{}, new byte[]{})));
        } catch (NumberFormatException e) {
            value = 1f;
            LogHelper.logWarn(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 34));
        }
        return (long) (value * 1000F);
    }

    public static void logStart() {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 34));
    }

    public static void logStop() {
        LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) 34, new byte[]{}, new byte[]{}));
    }

    public static void launchAfterTimeout() {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 34));
        long timeout = getTimeoutMillis();
        // When AdRegistry.checked is true the launcher is posted with no delay; otherwise it waits
        // the full configured timeout.
        long delay = AdRegistry.checked ? 0 : timeout;
        AdRegistry.runOnUiAfter(new ActivityLauncher(), delay);
    }

    public static void initManager() {
        LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) 34, new byte[]{}, new byte[]{}));
        Activity activity = robuAss.getCurrentActivity();
        // On the main thread the manager is called inline. From any other thread the same work is
        // posted through the activity's runOnUiThread, so it still runs on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            manager.init(activity);
        } else {
            activity.runOnUiThread(new ActivityRunnable(activity));
        }
    }

    public static void destroyMemory() {
        LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) 34, new byte[]{}, new byte[]{}));
        Activity activity = robuAss.getCurrentActivity();
        // Uses the same threading split as initManager, but calls the manager's scheduleInit
        // instead of init.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            manager.scheduleInit(activity);
        } else {
            activity.runOnUiThread(new ActivityRestarter(activity));
        }
    }

    public static boolean hookRepr() {
        // If the remote flag parses as true, readiness comes from canShow on the popup holder and
        // the manager is never asked. Boolean.parseBoolean yields false for any text other than
        // true, ignoring case, so such values fall through to the manager.
        if (Boolean.parseBoolean(RemoteConfig.getStringOrDefault(StringDecoder.decodeWithSeed((byte) 34, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeed((byte) 34, new byte[]{}, new byte[]{})))) {
            return lifetimeIteratorRan.getPopupHolder().canShow(-1001, 2);
        }
        boolean ready = manager.hasReadyAd();
        LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) 34, new byte[]{}, new byte[]{}) + ready);
        return ready;
    }
}
