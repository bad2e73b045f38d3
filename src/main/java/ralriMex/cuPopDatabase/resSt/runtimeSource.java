package ralriMex.cuPopDatabase.resSt;

import android.widget.RelativeLayout;

import app.ads.max.AdLoader;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;

/**
 * The banner façade: the engine starts the banner overlay with {@link #coCh(boolean)};
 * the modules' banner events come back through the AdVisibilityListener that OverlayInitializer registers.
 */
public class runtimeSource {
    public static String TAG = runtimeSource.class.getSimpleName();
    /** Where each module's banner sits on the overlay (centred, at the top or the bottom). */
    public static RelativeLayout.LayoutParams layoutParams;
    public static boolean layoutAbove;
    /** Set once the overlay has been added to the activity. */
    public static boolean enabled;
    /** Set once the engine has started the banner. */
    public static boolean restartPending;

    private static final Runnable deferred = new Runnable() {
        @Override
        public void run() {
            new SessionRunner(false).run();
        }
    };

    /** The engine starts the banner: the overlay is laid out at the top or bottom, then a banner is loaded. */
    public static void coCh(boolean atTop) {
        layoutAbove = atTop;
        AdRegistry.runOnCurrentUi(new OverlayInitializer());
        AdRegistry.runOnCurrentUi(new SessionRunner(true));
    }

    /** The engine hides the banner: every module stops. */
    public static void destroyMemory() {
        cancelDeferred();
        AdRegistry.runOnCurrentUi(new StopAllRunnable());
    }

    /** A module's banner is shown: no other load runs until it is hidden. */
    public static void bitmapMessage() {
        RateLimiter.ready = true;
        RateLimiter.markTime();
        cancelDeferred();
    }

    /** A module's banner is hidden: the next one is loaded after the refresh interval when asked. */
    public static void setVisible(boolean reload) {
        RateLimiter.ready = false;
        RateLimiter.throttled = false;
        if (reload) {
            scheduleDeferred();
        }
    }

    /** A module's banner failed: another load is posted. */
    public static void postBitmapMessage(boolean force) {
        RateLimiter.ready = false;
        RateLimiter.throttled = false;
        AdRegistry.runOnCurrentUi(new SessionRunner(force));
    }

    /** Loads a banner once the refresh interval since the last one has passed. */
    public static void scheduleDeferred() {
        cancelDeferred();
        AdRegistry.runOnUiAfter(deferred, RateLimiter.remainingMillis());
    }

    public static void cancelDeferred() {
        AdRegistry.cancel(deferred);
    }

    /** Reports a module that won a show and failed it. */
    public static void logFailure(String requestKey) {
        AnalyticsManager.trackStatic(TAG, requestKey);
        AdLoader.loadPending = false;
    }
}
