package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import app.ads.max.AdLoader;

/**
 * The ads' lifecycle: the main activity's steps handed on to every ad module in the registry.
 */
public class AdLifecycle {
    public static String TAG = AdLifecycle.class.getSimpleName();
    /** Set once the ads were started here because no façade had started them. */
    public static boolean startedByConfig;

    /** Starts every enabled module in the current activity (the interstitial façade's start). */
    public static void init() {
        AdRegistry.runOnCurrentUi(new InitTask());
    }

    /** Runs what the modules and the interstitial façade left pending. */
    public static void queueFlush() {
        AdLoader.flushPending();
        conMult.flushPending();
    }

    /** Gives each named network its weight in the rankings (a number, or a text holding one). */
    public static void applyPriorities(Map<String, ?> weights) {
        if (weights == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : weights.entrySet()) {
            try {
                AdRegistry.scoreStore.recordEntry(entry.getKey(), Integer.parseInt(String.valueOf(entry.getValue()).trim()));
            } catch (NumberFormatException e) {
                // not a weight: the network keeps its place
            }
        }
    }

    /** Every module stops (the rankings were reset by ShutdownTask). */
    public static void deactivateAll() {
        destroyAll();
    }

    /** The activity stops: every module pauses. */
    public static void pauseAll() {
        for (AdLoader module : AdRegistry.modules.values()) {
            module.onPause();
        }
    }

    /** The activity resumes: every module restores its state. */
    public static void resumeAll() {
        for (AdLoader module : AdRegistry.modules.values()) {
            module.restoreState();
        }
    }

    /** The activity starts: every module stops (as dispatch.AdManager.releaseAll). */
    public static void releaseAll() {
        destroyAll();
    }

    /** The activity pauses: every module stops (as StartupGate.destroyAll). */
    public static void destroyAll() {
        for (AdLoader module : AdRegistry.modules.values()) {
            module.onStop();
        }
    }

    /** The activity is destroyed: every module ends. */
    public static void endAll() {
        for (AdLoader module : AdRegistry.modules.values()) {
            module.onDestroy();
        }
    }

    /** The app comes back (onRestart): every module may show its launch ad in the activity. */
    public static void launchIfAllowed(Context context) {
        Activity activity = (Activity) context;
        for (AdLoader module : AdRegistry.modules.values()) {
            module.tryShowSplash(activity);
        }
    }
}
