package app.ads.max;

import android.app.Activity;

/**
 * One ad network's module, kept by name in the registry ({@code resSt.assoEvaluateBus.modules}).
 * The app's lifecycle reaches every module through {@code resSt.tagTemplate}. A module's network
 * work sits behind these hooks; this class holds no network, so here they do nothing, and a
 * network's module overrides the ones it needs.
 */
public class AdLoader {
    /** When ads were last loaded; read by the show gates as the start of the load interval. */
    public static long lastLoadTime;

    public static void setLastLoadTime(long time) {
        lastLoadTime = time;
    }

    /** Stops the module. */
    public void onStop2() {
    }

    /** Pauses the module. */
    public void onPause() {
    }

    /** Restores the module's state when it comes back. */
    public void restoreState() {
    }

    /** Ends the module with the activity. */
    public void onDestroy() {
    }

    /** Shows the module's launch ad in the activity, if the module may. */
    public void tryShowSplash(Activity activity) {
    }
}
