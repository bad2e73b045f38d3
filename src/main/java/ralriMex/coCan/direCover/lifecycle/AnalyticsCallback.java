/*
 * Base for analytics back ends. Event, lifecycle and logging hooks default to no-ops, while count
 * events, custom events and init must be implemented. The hooks are package-private, so a subclass
 * that overrides them must be in this package.
 */
package ralriMex.coCan.direCover.lifecycle;

import android.app.Activity;

public abstract class AnalyticsCallback {
    void trackDesignEvent(String value, String detail) {
    }

    void trackValueEvent(String value, long number) {
    }

    void trackError(String value) {
    }

    abstract void trackCountEvent(String value, int count);

    abstract void onInit(Activity activity);

    abstract void trackCustomEvent(String value, String detail);

    void trackEvent(String value, String detail) {
    }

    void onLogInfo(String message) {
    }

    void onActivityStart(Activity activity) {

    }

    void onActivityPause(Activity activity) {

    }

    void onActivityResume(Activity activity) {

    }

    void onSessionEnd(String value) {
    }
}
