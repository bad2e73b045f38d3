/*
 * Routes ad display requests across the registered AdLoader modules and gates them with time
 * windows, using only static methods and static state. The three dispatch methods first check
 * AdRegistry.checkTimeValid; then, on the UI thread, they walk either the saved weekly ranking
 * (STANDARD or PRIORITY mode) or the plain module map and schedule the first eligible module. If
 * none is eligible, they tell the matching notifier. Cooldown and lockout lengths live in static
 * millisecond fields, set by coScRa and scopPat and measured against AdLoader.baseTime and
 * AdLoader.lockoutStartTime. buildActionList builds a list of AdStep extractor/consumer pairs and
 * passes it to OfferSelector.selectBestOffer.
 */
package ralriMex.cuPopDatabase.resSt;

import decoding.StringDecoder;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.UsageTracker;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

import app.ads.max.AdLoader;
import app.ads.max.RankedItem;

public class conMult extends conOld {
    static String TAG = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57,new byte[]{});
    /**
     * When true, flushPending calls coCh again; nothing in this class sets or clears it.
     */
    public static boolean coChPending = false;
    /**
     * When true, flushPending calls destroyMemory again; nothing in this class sets or clears it.
     */
    public static boolean destroyPending = false;
    /**
     * Read by buildActionList after a successful selection: false there calls
     * AdLoader.markLockoutStart. It is a boxed Boolean, so setting it to null makes that
     * `!releaseOnFinish` unboxing throw NullPointerException.
     */
    static Boolean releaseOnFinish = true;
    private static final long ONE_SECOND_MILLIS = 1000L;
    /**
     * Written only by coScRa and read by checkCooldown; while it is 0, the cooldown passes as soon
     * as the current time reaches AdLoader.baseTime.
     */
    private static long cooldownMillis = 0;

    /**
     * Rewarded path: picks at most one module, calls its scheduleTask, and falls back to
     * notifyUnavailable on the rewarded notifier when nothing is scheduled.
     */
    public static void dispatchFirst() {
        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57));
        // A failed time check ends the call before anything is queued on the UI thread, so the
        // notifier hears about it in the caller's thread.
        if (!AdRegistry.checkTimeValid()) {
            LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) -57,  new byte[]{}, new byte[]{}));
            if (null != AdLoader.getRewardedNotifier()){
                AdLoader.getRewardedNotifier().notifyUnavailable();
            }
            return;
        }
        AdRegistry.runOnCurrentUi(new Runnable() {
            @Override
            public void run() {
                // In ranking modes, the order comes from AdRegistry.getWeeklyRanking; usage counts
                // stored there decide which module is tried first next time.
                if (AdRegistry.getSelectMode() == AdPlatformMode.STANDARD || AdRegistry.getSelectMode() == AdPlatformMode.PRIORITY) {
                    ArrayList<RankedItem> executionOrder = AdRegistry.getWeeklyRanking();
                    for (int i = 0; i < executionOrder.size(); i++) {
                        RankedItem item = executionOrder.get(i);
                        LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -10, new byte[]{})+item.getName());
                        try {
                            AdLoader module = AdRegistry.modules.get(item.getName());
                            // A ranked name with no registered module is skipped, so stale ranking
                            // entries do no harm.
                            if (module == null) {
                                continue;
                            }
                            // RemoteConfig.getBoolSetting20 is read for each candidate; while it
                            // is false no module can match, and the loop ends at the
                            // notifyUnavailable below.
                            if (module.isRewardable() && module.isNetworkEnabled()&& RemoteConfig.getBoolSetting20()) {
                                LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 )+item.getName());
                                ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10),
                                        module.getRequestKey()+ StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10) + AdLoader.placementId);
                                module.scheduleTask();
                                // The usage count is raised before saveRankings, so the persisted
                                // ranking already includes this display.
                                item.increment();
                                AdRegistry.saveRankings();
                                return;
                            }
                        } catch (Exception e) {
                            LogHelper.logWarn(TAG, e.getMessage());
                        }
                    }
                    // An empty ranking notifies and returns here. A non-empty ranking with no
                    // match reaches the same notifyUnavailable further down.
                    if (executionOrder.size() == 0){
                        if (null != AdLoader.getRewardedNotifier()){
                            AdLoader.getRewardedNotifier().notifyUnavailable();
                        }
                        return;
                    }
                } else {
                    // Other modes take the first rewardable module in the map's iteration order,
                    // with no network or remote-setting check and no ranking count change.
                    for (AdLoader module : AdRegistry.modules.values()) {
                        if (module.isRewardable()) {
                            LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 )+module.getRequestKey());
                            module.scheduleTask();
                            AdRegistry.saveRankings();
                            ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ),
                                    module.getRequestKey()+StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ) + AdLoader.placementId);
                            return;
                        }
                    }
                }

                // Reached only when no branch above scheduled a module and returned.
                if (null != AdLoader.getRewardedNotifier()){
                    AdLoader.getRewardedNotifier().notifyUnavailable();
                }
            }
        });
    }

    /**
     * Fullscreen path, built like dispatchFirst: isFullscreen and isNetworkEnabled pick the
     * module, scheduleDisplay shows it, and failure calls notifyNotShown on the fullscreen
     * notifier.
     */
    public static void dispatchSecond() {
        LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{}));
        if (!AdRegistry.checkTimeValid()) {
            LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57, new byte[]{}));
            if (null != AdLoader.getFullscreenNotifier()){
                AdLoader.getFullscreenNotifier().notifyNotShown();
            }
            return;
        }
        AdRegistry.runOnCurrentUi(new Runnable() {
            @Override
            public void run() {
                if (AdRegistry.getSelectMode() == AdPlatformMode.STANDARD || AdRegistry.getSelectMode() == AdPlatformMode.PRIORITY) {
                    ArrayList<RankedItem> executionOrder = AdRegistry.getWeeklyRanking();
                    for (int i = 0; i < executionOrder.size(); i++) {
                        RankedItem item = executionOrder.get(i);
                        LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 )+item.getName());
                        try {
                            AdLoader module = AdRegistry.modules.get(item.getName());
                            if (module == null) {
                                continue;
                            }
                            // No RemoteConfig switch is checked here, unlike the rewarded and
                            // supported paths.
                            if (module.isFullscreen() && module.isNetworkEnabled()) {
                                LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 )+item.getName());
                                ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ),
                                        module.getRequestKey()+StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ) + AdLoader.secondaryKey);
                                module.scheduleDisplay();
                                item.increment();
                                AdRegistry.saveRankings();
                                return;
                            }
                        } catch (Exception e) {
                            LogHelper.logWarn(TAG, e.getMessage());
                        }
                    }
                    if (executionOrder.size() == 0){
                        if (null != AdLoader.getFullscreenNotifier()){
                            AdLoader.getFullscreenNotifier().notifyNotShown();
                        }
                        return;
                    }
                } else {
                    for (AdLoader module : AdRegistry.modules.values()) {
                        if (module.isFullscreen()) {
                            LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 )+module.getRequestKey());
                            module.scheduleDisplay();
                            AdRegistry.saveRankings();
                            ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ),
                                    module.getRequestKey()+StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ) + AdLoader.businessKey);
                            return;
                        }
                    }
                }
                if (null != AdLoader.getFullscreenNotifier()){
                    AdLoader.getFullscreenNotifier().notifyNotShown();
                }
            }
        });
    }

    /**
     * Writes a log entry and has no other effect.
     */
    @SuppressLint("NamingConventionWarning")
    public static void argMeControl() {
        LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{}));
    }


    /**
     * Writes a log entry and has no other effect.
     */
    @SuppressLint("NamingConventionWarning")
    public static void bindingCall() {
        LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) -57,  new byte[]{}, new byte[]{}));
    }
    @SuppressLint("NamingConventionWarning")
    public static void bitmapMessage() {
        // The click record goes through runOnCurrentUi, while the loading mode reset and
        // runWithFlags below run in the caller's thread.
        AdRegistry.runOnCurrentUi(new Runnable() {
            @Override
            public void run() {
                UsageTracker.getInstance().recordClick();
            }
        });
        AdLoader.setLoadingMode(0);
        // Goes through the two-argument overload, so forced, background and preload are all false.
        runWithFlags(false,  false);
    }


    @SuppressLint("NamingConventionWarning")
    public static void coCh() {
        // Runs InitTask on the UI thread; flushPending calls this again while coChPending is set.
        AdRegistry.runOnCurrentUi(new InitTask());
    }


    /**
     * 设置冷却时间
     *
     * @param seconds 冷却时间（秒为单位）
     */
    @SuppressLint("NamingConventionWarning")
    public static void coScRa(final int seconds) {
        // 记录传入的秒数
        LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{})+seconds);

        // The conversion and the impression check run together on the UI thread, so cooldownMillis
        // and baseTime change in one step.
        AdRegistry.runOnCurrentUi(new Runnable() {
            @Override
            public void run() {
                // 转换：秒→毫秒
                cooldownMillis = seconds * 1000;
                // The product is computed in int before widening, so seconds above 2,147,483 wrap
                // around. Example: seconds 30 gives 30000, which is at least 290. If no impression
                // has been recorded yet, baseTime becomes now and the first 30-second window
                // starts at once. Later calls only change the length, because hasImpression stays
                // true.
                if (cooldownMillis >= 290 && !AdLoader.hasImpression) {
                    AdLoader.baseTime = System.currentTimeMillis();
                    AdLoader.hasImpression = true;
                }
            }
        });
    }

    @SuppressLint("NamingConventionWarning")
    public static void contextMaintain() {
        // Same click recording as bitmapMessage, but the loading mode is left unchanged.
        AdRegistry.runOnCurrentUi(new Runnable() {
            @Override
            public void run() {
                UsageTracker.getInstance().recordClick();
            }
        });
        // Runs the dispatcher with forced false, background false and preload true.
        runWithFlags(false,  true);
    }


    @SuppressLint("NamingConventionWarning")
    public static void destroyMemory() {
        LogHelper.logError(TAG,StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57));
        // MemoryReleaseTask runs on the UI thread one second (ONE_SECOND_MILLIS) after this call.
        AdRegistry.runOnUiAfter(new MemoryReleaseTask(), ONE_SECOND_MILLIS);
    }

    /**
     * Returns false while the current time is before baseTime plus cooldownMillis. Example:
     * baseTime 10,000, cooldown 30,000, now 25,000; 25,000 < 40,000, so it returns false and logs
     * (40,000 − 25,000) / 1000 = 15 seconds left. At or after 40,000 it returns true and logs the
     * seconds since the window ended.
     */
    public static boolean checkCooldown() {
        long currentTime = System.currentTimeMillis();
        if (currentTime < AdLoader.baseTime + cooldownMillis) {
            LogHelper.logWarn(TAG, String.format(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57), cooldownMillis));
            LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57, new byte[]{}), StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{})+cooldownMillis / ONE_SECOND_MILLIS +
                    StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57) + (AdLoader.baseTime + cooldownMillis - currentTime) / ONE_SECOND_MILLIS+StringDecoder.decodeWithSeed((byte) -57,  new byte[]{}, new byte[]{}));
            return false;
        }
        LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57, new byte[]{})+cooldownMillis / ONE_SECOND_MILLIS +
                StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57, new byte[]{}) + (currentTime - AdLoader.baseTime - cooldownMillis) / ONE_SECOND_MILLIS+StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57));
        return true;
    }

    private static void emptyHook() {
    }

    /**
     * True if any module is loaded and either reports its network as enabled or the select mode is
     * RELAXED. Locking on conMult.class shares the monitor of the synchronized static methods, so
     * a call from moduleDemarshalOp re-enters the lock it already holds.
     */
    public static boolean hasIdleEntry() {
        synchronized (conMult.class) {
            for (AdLoader module : AdRegistry.modules.values()
            ) {
                if (module.isLoaded() && (module.isNetworkEnabled() || (AdRegistry.getSelectMode() == AdPlatformMode.RELAXED))) {
                    return true;
                }
            }
            return false;
        }
    }

    public static void infrastructureSequential() {
        LogHelper.logError(TAG,StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57));
        // Resets AdLoader state; nothing in this class is cleared.
        AdLoader.resetState();
    }



    /**
     * Readiness check in a fixed order: time validity, then cooldown, then whether any module is
     * loaded. The first failing check returns false without running the later ones.
     */
    public static synchronized boolean moduleDemarshalOp() {
        LogHelper.logError(TAG,StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{}));
        if (!AdRegistry.checkTimeValid()) {
            LogHelper.logError(TAG,StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57,new byte[]{}));
            return false;
        }
        if (!checkCooldown()) {
            LogHelper.logError(TAG,StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57,new byte[]{}));
            return false;
        }
        final boolean hasEntry = hasIdleEntry();
        LogHelper.logError(TAG,StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57) + hasEntry);
        return hasEntry;
    }


    @SuppressLint("NamingConventionWarning")
    public static void multiComRegi() {
        LogHelper.logError(TAG,StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57));
        // Calls onStop on every registered module, in the map's iteration order.
        for (AdLoader module : AdRegistry.modules.values()
        ) {
            module.onStop();
        }
    }


    /**
     * Builds one to seven AdSteps, in the order added, and lets OfferSelector pick among them.
     * Each step pairs an extractor, which scores a module, with a consumer, which acts on the
     * chosen module. logFailures is captured by every consumer, and when true each reports the
     * module's request key to runtimeSource.logFailure.
     */
    static boolean buildActionList(final boolean logFailures) {
        final List<AdStep> jobList = new ArrayList<>();

        final float floorValue = RemoteConfig.getFloatSetting12();
        final float delayValue = RemoteConfig.getFloatSetting13();
        LogHelper.logError(TAG,StringDecoder.decodeWithSeed((byte) -57,  new byte[]{}, new byte[]{})+delayValue);
        LogHelper.logError(TAG,StringDecoder.decodeWithSeed((byte) -57,  new byte[]{}, new byte[]{})+floorValue);
        // This base step is always added, so the list never reaches selectBestOffer empty.
        AdStep job = new AdStep();
        job.key = StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{});
        job.extractor = new DefaultValueFunction();
        job.consumer = new StopPlaybackConsumer(logFailures);
        jobList.add(job);

        // The floor-scaled step and the delay-scaled step below both depend on getBoolSetting46;
        // the second call to it is held in withPlus.
        if (RemoteConfig.getBoolSetting46()) {
            AdStep highJob = new AdStep();
            highJob.key = StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{});
            highJob.extractor = new MultiplierFunction(floorValue);
            highJob.consumer = new SlotResetter(logFailures);
            jobList.add(highJob);
        }

        final boolean withPlus = RemoteConfig.getBoolSetting46();
        if (withPlus) {
            AdStep highJob = new AdStep();
            highJob.key = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57, new byte[]{});
            highJob.extractor = new ScaleFunction(delayValue);
            highJob.consumer = new LayoutConsumer(logFailures);
            jobList.add(highJob);
        }

        // The two slot steps (7 and 9) are added only when getBoolSetting46 and getBoolSetting33
        // are both true.
        final boolean addAppOpen = withPlus && RemoteConfig.getBoolSetting33();

        if (addAppOpen) {
            job = new AdStep();
            job.key = StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{});
            job.extractor = new BaseValueExtractor();
            job.consumer = new OverlayConsumer(logFailures);
            jobList.add(job);
        }

        if (addAppOpen) {
            job = new AdStep();
            job.key = StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{});
            // Scores the module with getTopPriority(7); both branches return that same value.
            job.extractor = new ZeroValueFunction() {
                @Override
                public Double apply(AdLoader module) {
                    if (module.getTopPriority(7) < 0.0) {
                        return module.getTopPriority(7);
                    }
                    return module.getTopPriority(7);
                }
            };
            job.consumer = new StepHandler() {
                @Override
                public void accept(AdLoader module) {
                    LogHelper.logError(TAG, module.getRequestKey() + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -9 ));
                    // Attaches the ad view full-size (MATCH_PARENT both ways) with code -1001 and
                    // slot 7. It then reports the same pair against the current activity and sets
                    // skipNextPopup so the next popup is not shown.
                    module.attachBannerView(AdLoader.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT),
                            -1001, 7);
                    module.reportEvent(AdRegistry.currentActivity, -1001,
                            7,null);
                    if (logFailures) {
                        runtimeSource.logFailure(module.getRequestKey());
                    }
                    AdLoader.skipNextPopup = true;
                }
            };
            jobList.add(job);
        }

        if (addAppOpen) {
            job = new AdStep();
            job.key = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57, new byte[]{});
            // Same as the slot-7 step, but getTopPriority, attachBannerView and reportEvent all
            // use slot 9.
            job.extractor = new ZeroValueFunction() {
                @Override
                public Double apply(AdLoader module) {
                    if (module.getTopPriority(9) < 0.0) {
                        return module.getTopPriority(9);
                    }
                    return module.getTopPriority(9);
                }
            };
            job.consumer = new StepHandler() {
                @Override
                public void accept(AdLoader module) {
                    LogHelper.logError(TAG, module.getRequestKey() + StringDecoder.decodeWithSeed((byte) -9, new byte[]{}, new byte[]{}));
                    module.attachBannerView(AdLoader.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT),
                            -1001, 9);
                    module.reportEvent(AdRegistry.currentActivity, -1001,
                            9,null);
                    if (logFailures) {
                        runtimeSource.logFailure(module.getRequestKey());
                    }
                    AdLoader.skipNextPopup = true;
                }
            };
            jobList.add(job);
        }
        // The revenue-scored step and the close-delay step below are each added only while
        // getBoolSetting05 is true.
        if (RemoteConfig.getBoolSetting05()) {
            job = new AdStep();
            job.key = StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{});
            job.extractor = new ZeroValueFunction() {
                @Override
                public Double apply(AdLoader module) {
                    return module.getLastRevenue();
                }
            };
            job.consumer = new StepHandler() {
                @Override
                public void accept(AdLoader module) {
                    LogHelper.logError(TAG, module.getRequestKey() + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -10, new byte[]{}));
                    // Preloads the module's ad and sets its ratio value to 0.0 before logging the
                    // failure and sending the event.
                    module.preloadAd();
                    module.setRatioValue(0.0);
                    if (logFailures) {
                        runtimeSource.logFailure(module.getRequestKey());
                    }
                    ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ),
                            module.getRequestKey());
                }
            };
            jobList.add(job);
        }
        if (RemoteConfig.getBoolSetting05()) {
            job = new AdStep();
            job.key = StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57);
            job.extractor = new ZeroValueFunction() {
                @Override
                public Double apply(AdLoader module) {
                    return module.getCloseDelay();
                }
            };
            job.consumer = new StepHandler() {
                @Override
                public void accept(AdLoader module) {
                    LogHelper.logError(TAG, module.getRequestKey() + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -10, new byte[]{}));
                    // Schedules the module's report and resets its last revenue to 0.0. The
                    // revenue-scored step above reads that value through getLastRevenue.
                    module.scheduleReport();
                    module.setLastRevenue(0.0);
                    if (logFailures) {
                        runtimeSource.logFailure(module.getRequestKey());
                    }
                    ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ),
                            module.getRequestKey());
                }
            };
            jobList.add(job);
        }


        LogHelper.logError(TAG,StringDecoder.decodeWithSeed((byte) -57,  new byte[]{}, new byte[]{}));
        // The list is copied into an array sized to its count; a false result skips saveRankings
        // and the lockout mark.
        if (!OfferSelector.selectBestOffer(jobList.toArray(new AdStep[jobList.size()]), StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{}))) {
            LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57));
            return false;
        }
        AdRegistry.saveRankings();
        // The lockout start is marked only after a selection succeeds and rankings are saved, so
        // checkLockout measures from this moment.
        if (!releaseOnFinish) {
            AdLoader.markLockoutStart();
        }

        return true;
    }

    /**
     * Written by scopPat and read by checkLockout; while it is 0, the lockout passes once the
     * current time reaches AdLoader.lockoutStartTime.
     */
    private static long lockoutMillis = 0;
    @SuppressLint("NamingConventionWarning")
    public static void scopPat(final int seconds) {
        LogHelper.logError(TAG,StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57, new byte[]{})+seconds);

        AdRegistry.runOnCurrentUi(new Runnable() {
            @Override
            public void run() {
                // Same int conversion as coScRa, but with no threshold and no change to the start
                // time; only the length of the lockout changes.
                lockoutMillis = seconds * 1000;
            }
        });
    }

    public static void startWithFlags() {
        LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{},(byte) -57, new byte[]{}));

        AdRegistry.runOnCurrentUi(new Runnable() {
            @Override
            public void run() {
                // forced true, background false and preload false. runWithFlags itself queues an
                // ItemDispatcher through runOnCurrentUi again.
                runWithFlags(true, false);
            }
        });
    }

    /**
     * Same scan and lock as hasIdleEntry, but it tests isFullscreen where that method tests
     * isLoaded.
     */
    public static boolean hasActiveEntry() {
        synchronized (conMult.class) {
            for (AdLoader module : AdRegistry.modules.values()
            ) {
                if (module.isFullscreen() && (module.isNetworkEnabled() || (AdRegistry.getSelectMode() == AdPlatformMode.RELAXED))) {
                    return true;
                }
            }
            return false;
        }
    }

    public static void flushPending() {
        LogHelper.logError(TAG,StringDecoder.decodeWithSeed((byte) -57,  new byte[]{}, new byte[]{}));

        // Neither flag is cleared here, so each call to flushPending repeats the work while a flag
        // stays true.
        if (coChPending) {
            coCh();
        }
        if (destroyPending) {
            destroyMemory();
        }
    }


    /**
     * Same pattern as checkCooldown, measured from lockoutStartTime. Example: start 100,000,
     * lockout 60,000, now 130,000; 130,000 < 160,000, so it returns false and logs 30 seconds
     * left.
     */
    public static boolean checkLockout() {
        long currentTime = System.currentTimeMillis();
        if (currentTime < AdLoader.lockoutStartTime + lockoutMillis) {
            LogHelper.logWarn(TAG, String.format(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57), lockoutMillis));
            LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57) + lockoutMillis / ONE_SECOND_MILLIS +
                    StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57) + (AdLoader.lockoutStartTime + lockoutMillis - currentTime) / ONE_SECOND_MILLIS+StringDecoder.decodeWithSeed((byte) -57,  new byte[]{}, new byte[]{}));
            return false;
        }
        LogHelper.logError(TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57, new byte[]{}) + lockoutMillis / ONE_SECOND_MILLIS +
                StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57, new byte[]{}) + (currentTime - AdLoader.lockoutStartTime - lockoutMillis) / ONE_SECOND_MILLIS+StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -57));
        return true;
    }

    /**
     * Supported-format path: the module needs isSupported, a network reported as enabled, and
     * getBoolSetting38 in ranking modes. It is shown through scheduleCleanup, and failure calls
     * notifyUnavailable on the supported notifier.
     */
    public static void dispatchThird() {
        LogHelper.logError(TAG,StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57, new byte[]{}));
        if (!AdRegistry.checkTimeValid()) {
            LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) -57, new byte[]{}, new byte[]{}));
            if (null != AdLoader.getSupportedNotifier()){
                AdLoader.getSupportedNotifier().notifyUnavailable();
            }
            return;
        }
        AdRegistry.runOnCurrentUi(new Runnable() {
            @Override
            public void run() {
                if (AdRegistry.getSelectMode() == AdPlatformMode.STANDARD || AdRegistry.getSelectMode() == AdPlatformMode.PRIORITY) {
                    ArrayList<RankedItem> executionOrder = AdRegistry.getWeeklyRanking();
                    for (int i = 0; i < executionOrder.size(); i++) {
                        RankedItem item = executionOrder.get(i);
                        LogHelper.logError(TAG, StringDecoder.decodeWithSeed((byte) -10, new byte[]{}, new byte[]{})+item.getName());
                        try {
                            AdLoader module = AdRegistry.modules.get(item.getName());
                            if (module == null) {
                                continue;
                            }
                            // As in dispatchFirst, the remote switch is read for each candidate,
                            // so while getBoolSetting38 is false the loop always ends at the
                            // notifier.
                            if (module.isSupported() && module.isNetworkEnabled() && RemoteConfig.getBoolSetting38()) {
                                LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 )+item.getName());
                                ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ),
                                        module.getRequestKey()+StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ) + AdLoader.businessKey);
                                module.scheduleCleanup();
                                item.increment();
                                AdRegistry.saveRankings();
                                return;
                            }
                        } catch (Exception e) {
                            LogHelper.logWarn(TAG, e.getMessage());
                        }
                    }
                    if (executionOrder.size() == 0){
                        if (null != AdLoader.getSupportedNotifier()){
                            AdLoader.getSupportedNotifier().notifyUnavailable();
                        }
                        return;
                    }
                } else {
                    for (AdLoader module : AdRegistry.modules.values()) {
                        // The fallback takes the first supported module in map order and does not
                        // check the network or getBoolSetting38.
                        if (module.isSupported()) {
                            LogHelper.logError(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 )+module.getRequestKey());
                            module.scheduleCleanup();
                            AdRegistry.saveRankings();
                            ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ),
                                    module.getRequestKey()+ StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{},(byte) -10 ) + AdLoader.businessKey);
                            return;
                        }
                    }
                }
                if (null != AdLoader.getSupportedNotifier()){
                    AdLoader.getSupportedNotifier().notifyUnavailable();
                }
            }
        });
    }

    /**
     * A failed time check returns without a notifier callback; otherwise an ItemDispatcher
     * carrying the three flags runs on the UI thread.
     */
    public static void runWithFlags(boolean forced, boolean background, boolean preload) {
        LogHelper.logError(TAG,StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57,new byte[]{}));
        if (!AdRegistry.checkTimeValid()) {
            LogHelper.logError(TAG,StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -57,new byte[]{}));
            return;
        }
        AdRegistry.runOnCurrentUi(new ItemDispatcher( forced, background, preload));
    }

    /**
     * Passes background as false.
     */
    public static void runWithFlags(boolean forced, boolean preload) {
        runWithFlags(forced, false, preload);
    }
}
