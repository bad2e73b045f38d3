package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;
import android.content.Context;

import app.ads.max.AdLoader;

/**
 * The ads' lifecycle: the main activity's steps handed on to every ad module in the registry.
 */
public class tagTemplate {
    /** The activity stops: every module pauses. */
    public static void pauseAll() {
        for (AdLoader module : assoEvaluateBus.modules.values()) {
            module.onPause();
        }
    }

    /** The activity resumes: every module restores its state. */
    public static void resumeAll() {
        for (AdLoader module : assoEvaluateBus.modules.values()) {
            module.restoreState();
        }
    }

    /** The activity starts: every module stops (as dispatch.AdManager.releaseAll). */
    public static void releaseAll() {
        destroyAll();
    }

    /** The activity pauses: every module stops (as StartupGate.destroyAll). */
    public static void destroyAll() {
        for (AdLoader module : assoEvaluateBus.modules.values()) {
            module.onStop2();
        }
    }

    /** The activity is destroyed: every module ends. */
    public static void enable() {
        for (AdLoader module : assoEvaluateBus.modules.values()) {
            module.onDestroy();
        }
    }

    /** The app comes back (onRestart): every module may show its launch ad in the activity. */
    public static void launchIfAllowed(Context context) {
        Activity activity = (Activity) context;
        for (AdLoader module : assoEvaluateBus.modules.values()) {
            module.tryShowSplash(activity);
        }
    }
}
