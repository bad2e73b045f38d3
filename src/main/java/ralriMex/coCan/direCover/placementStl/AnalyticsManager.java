/*
 * Records events, screens and timings only as log lines through LogHelper, usually on the shared
 * instance from getInstance. openPage with closePage, and beginActivity with endActivity, pair up
 * by name. The open call stores an elapsed-realtime start under that name, and the close call
 * removes it and logs the difference in milliseconds. The timing methods are synchronized, so the
 * open and close of a pair may come from different threads.
 */
package ralriMex.coCan.direCover.placementStl;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * The app's analytics facade: events, screens and the time spent on each page and activity.
 * No analytics SDK ships with the app, so each record goes to the app's log.
 */
public class AnalyticsManager {
    private static final String TAG = AnalyticsManager.class.getSimpleName();
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    /**
     * Start times keyed by page name; a second openPage with the same name overwrites the earlier
     * start.
     */
    private final Map<String, Long> pageStarts = new HashMap<>();
    private final Map<String, Long> activityStarts = new HashMap<>();
    /**
     * Null until init runs; only trackStatic reads it, and trackEventWithContext does not use the
     * context it is given.
     */
    private Context appContext;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    /** Events without a name are not sent on. */
    public static boolean isExcluded(String key) {
        return TextUtils.isEmpty(key);
    }

    public static void trackStatic(String event, String value) {
        INSTANCE.trackEventWithContext(INSTANCE.appContext, event, value);
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held; a null context throws here.
        appContext = context.getApplicationContext();
        LogHelper.logInfo(TAG, "init " + appContext.getPackageName());
    }

    /** Attribution has arrived. */
    public void onReady() {
        LogHelper.logInfo(TAG, "ready");
    }

    public void trackEventWithContext(Context context, String event, String value) {
        LogHelper.logInfo(TAG, "event " + event + " " + value);
    }

    public void trackScreen(Context context, String screen, String state) {
        LogHelper.logInfo(TAG, "screen " + screen + " " + state);
    }

    public synchronized void openPage(String page) {
        pageStarts.put(page, SystemClock.elapsedRealtime());
    }

    public synchronized void closePage(String page) {
        // remove returns null for a page that was never opened or was already closed, so an
        // unmatched close logs nothing.
        logDuration("page", page, pageStarts.remove(page));
    }

    public synchronized void beginActivity(String activity) {
        activityStarts.put(activity, SystemClock.elapsedRealtime());
    }

    public synchronized void endActivity(String activity) {
        logDuration("activity", activity, activityStarts.remove(activity));
    }

    private void logDuration(String kind, String name, Long start) {
        if (start != null) {
            // A page opened at 1000 ms elapsed and closed at 3500 ms logs "page home 2500 ms";
            // elapsedRealtime is not moved by wall-clock changes.
            LogHelper.logInfo(TAG, kind + " " + name + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
