package app.ads.max;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.cuPopDatabase.resSt.AdRegistry;

/**
 * One ad network's module (files name it AdManager or {@link AdLoader}; the registry holds AdLoaders):
 * the show gates' shared times and flags, the overlays the ads sit on, and the module's ad kinds.
 * A kind is an int the façades pass (0 interstitial, 2 launch ad, 8 video, 10 rewarded, ...): each is
 * loaded, then ready with an eCPM, then shown, and reloaded once hidden. The network's own calls
 * (load, show, banner view) are the subclass's: {@link MaxAdManager} for AppLovin MAX; here they do nothing.
 * A module's steps run as the Runnables beside this class, posted on the main looper.
 */
public class AdManager {
    public static final int KIND_INTERSTITIAL = 0;
    public static final int KIND_LAUNCH = 2;
    public static final int KIND_VIDEO = 8;
    public static final int KIND_REWARDED = 10;
    static final String UNAVAILABLE = "unavailable";
    static final String NOT_SHOWN = "not_shown";
    static final String REWARD = "reward";
    static final String CLOSED = "closed";

    // The show gates' times (milliseconds) and flags, shared by every module.
    /** When the last fullscreen ad was hidden (dispatch.AdManager's cooldown). */
    public static long endTime;
    /** Start of the interstitial façade's cooldown. */
    public static long baseTime;
    /** When ads were last loaded or a placement last shown (the load interval's start). */
    public static long lastLoadTime;
    /** Start of the interstitial façade's lockout. */
    public static long lockoutStartTime;
    /** When the scheduled show last ran. */
    public static long lastAttemptTime;
    /** When an ad was last shown. */
    public static long lastShowTime;
    public static boolean hasImpression;
    public static boolean skipNextPopup;
    /** A show found no ad ready: the callback runs once one loads. */
    public static boolean loadPending;
    public static boolean unforcedRun;
    /** Set from a module's show until its ad is hidden (InterstitialAdManager.isReady). */
    public static boolean adShowing;
    /** Set when the placements' session chain showed its kind-6 ad; cleared when the interstitial façade shows. */
    public static boolean parallelShown;
    public static boolean cancelRetry;
    public static String placementId = "";
    public static String secondaryKey = "";
    public static String businessKey = "";

    private static RelativeLayout rootLayout;
    private static RelativeLayout splashLayout;
    private static Runnable callback;
    private static CompleteListener startListener;
    private static DisplayCallback sharedListener;
    private static AdVisibilityListener bannerListener;
    private static final AdNotifier rewardedNotifier = new AdNotifier("rewarded");
    private static final AdNotifier supportedNotifier = new AdNotifier("supported");
    private static final AdNotifier fullscreenNotifier = new AdNotifier("fullscreen");
    private static int loadingMode;
    private static int maxAttempts = 3;
    private static boolean initialized;
    /** How many fullscreen ads are on screen now. */
    private static int showing;
    static final Handler handler = new Handler(Looper.getMainLooper());

    // The module's own state.
    /** Each loaded kind's eCPM (dollars per thousand); a kind that is not loaded has none. */
    protected final Map<Integer, Double> offers = new HashMap<>();
    protected Activity activity;
    public boolean attached;
    public boolean started;
    public boolean showEnabled = true;
    /** Whether any kind has an ad ready. */
    public boolean ready;
    /** Whether the banner has an ad. */
    boolean bannerLoaded;
    boolean paused;
    int failures;
    boolean canClose;
    /** When each step last happened, by its name. */
    final Map<String, Long> steps = new HashMap<>();

    // ---- what a network does: the subclass ----

    /** The network's name, the key it is registered and ranked under. */
    public String getRequestKey() {
        return getClass().getSimpleName();
    }

    /** Asks the network for an ad of the kind. */
    protected void loadKind(Activity activity, int kind) {
    }

    /** Shows the kind's loaded ad. */
    protected void showKind(int kind) {
    }

    /** The module's banner view, or null when it has none. */
    protected View bannerView(Activity activity) {
        return null;
    }

    /** The module's view for a placement and kind, or null when it has none. */
    protected View placementView(Activity activity, int placement, int kind) {
        return null;
    }

    /** Lets go of the network's ad objects. */
    protected void release() {
    }

    // ---- shared statics ----

    public static RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static void setRootLayout(RelativeLayout layout) {
        rootLayout = layout;
    }

    public static RelativeLayout getAdView() {
        return splashLayout;
    }

    public static void setSplashLayout(RelativeLayout layout) {
        splashLayout = layout;
    }

    public static void setCallback(Runnable task) {
        callback = task;
    }

    public static void setStartListener(CompleteListener listener) {
        startListener = listener;
    }

    public static void setSharedListener(DisplayCallback listener) {
        sharedListener = listener;
    }

    public static void setBannerListener(AdVisibilityListener listener) {
        bannerListener = listener;
    }

    public static AdNotifier getRewardedNotifier() {
        return rewardedNotifier;
    }

    public static AdNotifier getSupportedNotifier() {
        return supportedNotifier;
    }

    public static AdNotifier getFullscreenNotifier() {
        return fullscreenNotifier;
    }

    public static void setLoadingMode(int mode) {
        loadingMode = mode;
    }

    public static void setMaxAttempts(int attempts) {
        maxAttempts = attempts;
    }

    public static void setLastLoadTime(long time) {
        lastLoadTime = time;
    }

    /** A fullscreen show was done: the lockout starts. */
    public static void markLockoutStart() {
        lockoutStartTime = System.currentTimeMillis();
    }

    /** A launch ad was shown: the launch cooldown starts. */
    public static void markPreloadTime() {
        endTime = System.currentTimeMillis();
    }

    public static void markShown() {
        lastShowTime = System.currentTimeMillis();
    }

    public static void recordShowTime() {
        lastLoadTime = System.currentTimeMillis();
    }

    public static void resetState() {
        lastAttemptTime = System.currentTimeMillis();
    }

    /** Runs the callback if a show waited for an ad. */
    public static void flushPending() {
        if (loadPending) {
            dispatchPending(0);
        }
    }

    /** Runs the callback now, or after the delay (milliseconds). */
    public static void dispatchPending(int delayMillis) {
        loadPending = false;
        final Runnable task = callback;
        if (task != null) {
            handler.postDelayed(task, delayMillis);
        }
    }

    /** Whether any module has a fullscreen ad ready. */
    public static boolean isAvailable() {
        for (AdLoader module : AdRegistry.modules.values()) {
            if (!module.offers.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the ad SDK has started. */
    public static boolean getInitialized() {
        return initialized;
    }

    /** Whether a fullscreen ad is on screen now. */
    public static boolean isFullscreenShowing() {
        return showing > 0;
    }

    /** The launch kind (2) marks the show time when shown. */
    public static boolean isRetryableCode(int kind) {
        return kind == KIND_LAUNCH;
    }

    public static String getTypeLabel(int kind) {
        return "kind" + kind;
    }

    /** The ad SDK has started: the listener (the interstitial façade) may show. */
    protected static void sdkStarted() {
        initialized = true;
        if (startListener != null) {
            startListener.onComplete();
        }
    }

    // ---- the module's kinds ----

    public boolean isReady(int kind) {
        return offers.containsKey(kind);
    }

    /** The kind's eCPM, or -1 when it has no ad ready. */
    public Double getTopPriority(int kind) {
        Double ecpm = offers.get(kind);
        return ecpm == null ? -1d : ecpm;
    }

    /** The network's answer: an ad of the kind has loaded at that eCPM. */
    protected void kindLoaded(int kind, double ecpm) {
        offers.put(kind, ecpm);
        ready = true;
        failures = 0;
        handler.post(new ReloadTask((AdLoader) this));
    }

    /** The network's answer: the kind failed to load; it is tried again after a while. */
    protected void kindFailed(int kind) {
        failures++;
        handler.post(new LoadFailedTask((AdLoader) this));
    }

    /** The kind's ad is on screen. */
    protected void kindShown(int kind) {
        offers.remove(kind);
        ready = !offers.isEmpty();
        showing++;
        markShown();
        handler.post(new FinishTask((AdLoader) this));
    }

    /** The kind's ad was closed: it is loaded again. */
    protected void kindHidden(int kind) {
        showing = Math.max(0, showing - 1);
        endTime = System.currentTimeMillis();
        handler.post(new FinishAdTask((AdLoader) this));
    }

    /** Shows the kind if it is ready; else the show waits for the next load. */
    boolean show(int kind) {
        if (!isReady(kind)) {
            loadPending = true;
            requestLoad();
            return false;
        }
        baseTime = System.currentTimeMillis();
        adShowing = true;
        showKind(kind);
        return true;
    }

    /** Loads every kind that has no ad ready. */
    public void requestLoad() {
        if (activity == null) {
            return;
        }
        for (int kind : new int[]{KIND_INTERSTITIAL, KIND_LAUNCH, 6, 7, KIND_VIDEO, 9, KIND_REWARDED}) {
            if (!isReady(kind)) {
                loadKind(activity, kind);
            }
        }
    }

    // Whether the module is switched on (a remote setting per network, on by default).
    public boolean isNetworkEnabled() {
        return !RemoteConfig.getBoolean(getRequestKey() + "_disabled", false);
    }

    public boolean isEligible() {
        return isNetworkEnabled();
    }

    public boolean isVideoReady() {
        return isReady(KIND_VIDEO);
    }

    public boolean isRewardable() {
        return isReady(KIND_REWARDED);
    }

    public boolean isFullscreen() {
        return isReady(KIND_INTERSTITIAL);
    }

    public boolean isSupported() {
        return isReady(9);
    }

    public boolean isLoaded() {
        return isReady(KIND_INTERSTITIAL);
    }

    public boolean isPaused() {
        return paused;
    }

    /** Whether the banner has an ad. */
    public boolean hasContent() {
        return bannerLoaded;
    }

    /** The network's answer: the banner has an ad, shown on the overlay (the banner façade hears it). */
    protected void bannerLoaded() {
        bannerLoaded = true;
        if (bannerListener != null) {
            bannerListener.onShown();
        }
    }

    /** The network's answer: the banner got no ad (the banner façade tries again). */
    protected void bannerFailed() {
        bannerLoaded = false;
        if (bannerListener != null) {
            bannerListener.onError();
        }
    }

    /** The banner was closed; its ad stays for the next show (the banner façade refreshes it). */
    protected void bannerHidden() {
        if (bannerListener != null) {
            bannerListener.onHidden();
        }
    }

    // The launch ad (kind 2) ready, as the scheduled and launch shows ask it.
    public boolean isVisible() {
        return isReady(KIND_LAUNCH);
    }

    public boolean isLoading() {
        return isReady(KIND_LAUNCH);
    }

    public boolean isLaunchReady() {
        return isReady(KIND_LAUNCH);
    }

    public boolean isDismissing() {
        return isReady(KIND_LAUNCH);
    }

    public boolean isClickable() {
        return isReady(KIND_LAUNCH);
    }

    public boolean isAttached() {
        return isReady(KIND_LAUNCH);
    }

    public boolean canOpen(Activity activity) {
        return isReady(KIND_LAUNCH);
    }

    public boolean hasPendingItems(int placement, int kind) {
        return isReady(kind);
    }

    // Values the auctions score by.
    public Double getFloorPrice() {
        return getTopPriority(4);
    }

    /** The interstitial's eCPM (the façade auction's kind-0 score), or -1 when none is ready. */
    public Double getLastEcpm() {
        return getTopPriority(KIND_INTERSTITIAL);
    }

    public Double getLastRevenue() {
        return getTopPriority(3);
    }

    public Double getCloseDelay() {
        return getTopPriority(1);
    }

    public void setFloorPrice(double value) {
        offers.remove(4);
    }

    public void setLastEcpm(double value) {
        offers.remove(KIND_INTERSTITIAL);
    }

    public void setRatioValue(double value) {
        offers.remove(3);
    }

    public void setLastRevenue(double value) {
        offers.remove(1);
    }

    // Failed loads against the allowed attempts.
    public int getFailureCount() {
        return failures;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public void setFailureCount(int count) {
        failures = count;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    // ---- start: the activity the ads show in, then loads ----

    public void start(Activity activity) {
        setActivity(activity);
        attached = true;
        started = true;
        handler.post(new ConditionalAdTask((AdLoader) this));
    }

    public void prepareOn(Activity activity) {
        start(activity);
    }

    public void showBanner(Activity activity) {
        setActivity(activity);
    }

    public void preloadAds(Activity activity) {
        setActivity(activity);
    }

    public void showWhenResumed(Activity activity) {
        setActivity(activity);
    }

    public void loadBanner(Activity activity) {
        setActivity(activity);
    }

    public void loadInterstitial(Activity activity) {
        setActivity(activity);
    }

    public void bindActivity(Activity activity) {
        setActivity(activity);
    }

    public void registerActivity(Activity activity) {
        setActivity(activity);
    }

    public void showIfReady(Activity activity) {
        setActivity(activity);
        show(KIND_LAUNCH);
    }

    public void attachActivity(Activity activity) {
        setActivity(activity);
    }

    public void createView(Activity activity) {
        setActivity(activity);
        bannerView(activity);
    }

    public void scheduleBannerLoad(Activity activity) {
        setActivity(activity);
        handler.post(new RequestLoadTask((AdLoader) this));
    }

    public void reportStatus(Activity activity) {
        handler.post(new AttachAdViewTask((AdLoader) this, activity));
    }

    /** Shows the launch ad in the activity (the launch show's winner). */
    public void prepareOverlay(Activity activity) {
        setActivity(activity);
        show(KIND_LAUNCH);
    }

    // ---- shows ----

    /**
     * Shows the kind for a placement (the placement overlay is already laid out). A video or rewarded kind with
     * no ad of its own shows the loaded interstitial, as the façade's can-show counts it.
     */
    public void reportEvent(Activity activity, int placement, int kind, String action) {
        if (activity != null) {
            setActivity(activity);
        }
        boolean standIn = (kind == KIND_VIDEO || kind == KIND_REWARDED) && !isReady(kind) && isLoaded();
        show(standIn ? KIND_INTERSTITIAL : kind);
    }

    /** Loads what the kind needs for the placement; shows nothing. */
    public void prepareEvents(Activity activity, int placement, int kind) {
        if (activity != null) {
            setActivity(activity);
        }
        if (this.activity != null && !isReady(kind)) {
            loadKind(this.activity, kind);
        }
    }

    public void scheduleInit() {
        show(KIND_VIDEO);
    }

    public void scheduleDisplay() {
        show(KIND_INTERSTITIAL);
    }

    public void clearRequest() {
        show(KIND_INTERSTITIAL);
    }

    public void scheduleTask() {
        show(KIND_REWARDED);
    }

    public void scheduleCleanup() {
        show(9);
    }

    public void preloadAd() {
        show(3);
    }

    public void scheduleReport() {
        show(1);
    }

    public void reload() {
        show(KIND_LAUNCH);
    }

    public void scheduleHide() {
        show(KIND_LAUNCH);
    }

    /** Shows the loaded banner on the overlay and loads the next one into it. */
    public void decideAndLoad() {
        if (activity == null) {
            return;
        }
        if (getRootLayout() != null) {
            attachTo(getRootLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        loadBannerAd();
    }

    /** Asks the network for a banner ad. */
    protected void loadBannerAd() {
    }

    // Views on the overlays.
    public void attachTo(ViewGroup parent, ViewGroup.LayoutParams params) {
        if (activity == null || parent == null) {
            return;
        }
        View banner = bannerView(activity);
        if (banner != null && banner.getParent() == null) {
            parent.addView(banner, params);
        }
    }

    /** Lays the module's view for the placement and kind on the overlay, where and as large as the params say. */
    public void attachBannerView(RelativeLayout parent, RelativeLayout.LayoutParams params, int placement, int kind) {
        if (parent == null) {
            return;
        }
        parent.setVisibility(View.VISIBLE);
        View view = activity == null ? null : placementView(activity, placement, kind);
        if (view == null) {
            return;
        }
        if (view.getParent() == null) {
            parent.addView(view, params);
        } else {
            view.setLayoutParams(params);
        }
    }

    public void addPopupView(RelativeLayout parent, RelativeLayout.LayoutParams params, int placement, int kind) {
        attachBannerView(parent, params, placement, kind);
    }

    public void addToLayout(RelativeLayout parent, RelativeLayout.LayoutParams params, int placement, int kind) {
        attachBannerView(parent, params, placement, kind);
    }

    // ---- scheduling ----

    public void schedulePost(long delayMillis) {
        handler.postDelayed(new DelayedTask((AdLoader) this, delayMillis), delayMillis);
    }

    public void scheduleNextLoad() {
        handler.post(new RequestLoadTask((AdLoader) this));
    }

    /** Loads again after the delay (a failed load's retry). */
    public void scheduleCheck(long delayMillis) {
        handler.postDelayed(new RequestLoadTask((AdLoader) this), delayMillis);
    }

    /** Shows the interstitial after the delay, if it may close (RetryTask's scheduled show). */
    public void showDelayed(long delayMillis) {
        if (canClose) {
            show(KIND_INTERSTITIAL);
        }
    }

    // ---- the steps' bookkeeping: when each happened ----

    void stamp(String step) {
        steps.put(step, System.currentTimeMillis());
    }

    public void markDismissed(String key) {
        stamp("dismissed");
    }

    public void recordFirstLoad(String key) {
        stamp("destroyed");
    }

    public void markLoadStarted(String key) {
        stamp("loadStarted");
    }

    public void recordEnd(String key) {
        stamp("hidden");
    }

    public void markVisible(String key) {
        stamp("visible");
    }

    public void recordFailure(String key) {
        stamp("failed");
    }

    public void recordFirstTimes(String key) {
        stamp("init");
    }

    public void markSessionStart(String key) {
        stamp("sessionStart");
    }

    public void markSessionEnd(String key) {
        stamp("loaded");
    }

    public void markBeforeLoad(String key) {
        stamp("beforeLoad");
    }

    public void recordShow(String key) {
        stamp("shown");
    }

    public void recordTimestamps(String key) {
        stamp("dismissed2");
    }

    public void recordTimes(String key) {
        stamp("dismissed3");
    }

    // ---- the steps' hooks ----

    /** Loading starts (ConditionalAdTask): every kind loads. */
    public void startLoad() {
        requestLoad();
    }

    /** An ad loaded (ReloadTask): a show that waited goes on. */
    public void onKindLoaded() {
        flushPending();
    }

    /** A load failed (LoadFailedTask): loaded again after a delay growing with the failures, while attempts remain. */
    public void onKindFailed() {
        if (failures < maxAttempts) {
            handler.post(new DelayedAdTask((AdLoader) this, 1000L * failures));
        }
    }

    /** An ad is on screen (FinishTask). */
    public void onShown() {
        stamp("displayed");
    }

    /** An ad was closed (FinishAdTask): the waiting placement show goes on and the kinds load again. */
    public void onKindHidden() {
        adShowing = false;
        if (sharedListener != null) {
            sharedListener.retryPending();
        }
        requestLoad();
    }

    public void clearState() {
        stamp("cleared");
    }

    public void onInit() {
        attached = true;
    }

    public void onDismiss() {
        paused = false;
    }

    public void onDismissed() {
        paused = false;
    }

    public void onClosed() {
        requestLoad();
    }

    public void resetCounters() {
        failures = 0;
    }

    public void onShow() {
        show(KIND_INTERSTITIAL);
    }

    public void onCancel() {
        loadPending = false;
    }

    public void onBeforeLoad() {
        stamp("beforeLoad");
    }

    public void onLoadIn(Activity activity) {
        setActivity(activity);
        requestLoad();
    }

    /** Takes the module's views off the overlays (a network's module has them: {@link MaxAdManager}). */
    public void onHideIn(Activity activity) {
    }

    // ---- the app's lifecycle (AdLifecycle) ----

    /** Stops the module: its banner leaves the overlay. */
    public void onStop() {
        onHideIn(activity);
    }

    /** Pauses the module: no show until it is restored. */
    public void onPause() {
        paused = true;
    }

    /** Restores the module's state when it comes back: unpaused, banner back, kinds loaded. */
    public void restoreState() {
        paused = false;
        if (getRootLayout() != null) {
            attachTo(getRootLayout(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        requestLoad();
    }

    /** Ends the module with the activity: its ads are let go. */
    public void onDestroy() {
        offers.clear();
        release();
        activity = null;
    }

    /** Shows the module's launch ad in the activity, if one is ready. */
    public void tryShowSplash(Activity activity) {
        setActivity(activity);
        show(KIND_LAUNCH);
    }
}
