package app.ads.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ralriMex.coCan.direCover.events.EventBus;
import ralriMex.coCan.direCover.events.RevenueEvent;
import ralriMex.coCan.direCover.placementStl.ConfigAndMessagesTest.ShadowEngineMessages;

import ralriMex.coCan.direCover.plDaFiel.ConfigManager;
import ralriMex.cuPopDatabase.resSt.AdStep;
import ralriMex.cuPopDatabase.resSt.AdScheduler;
import ralriMex.cuPopDatabase.resSt.OfferSelector;
import ralriMex.cuPopDatabase.resSt.ScoreStore;
import ralriMex.cuPopDatabase.resSt.StartupGate;
import ralriMex.cuPopDatabase.resSt.StepHandler;
import ralriMex.cuPopDatabase.resSt.ZeroValueFunction;
import ralriMex.cuPopDatabase.resSt.arEs;
import ralriMex.cuPopDatabase.resSt.AdRegistry;
import ralriMex.cuPopDatabase.resSt.conMult;
import ralriMex.cuPopDatabase.resSt.lifetimeIteratorRan;
import ralriMex.cuPopDatabase.resSt.runtimeSource;
import ralriMex.cuPopDatabase.resSt.AdLifecycle;
import ralriMex.cuPopDatabase.tagRefactoring.MainActivity;

/** The ads from the engine's static calls and MainActivity's lifecycle, on the MAX module. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngineMessages.class)
public class AdsTest {
    ActivityController<MainActivity> controller;
    Activity activity;
    MaxAdManager max;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MaxAd ad(final double revenue) {
        return new MaxAd() {
            @Override public String getAdUnitId() { return "unit"; }
            @Override public MaxAdFormat getFormat() { return MaxAdFormat.INTERSTITIAL; }
            @Override public String getNetworkName() { return "net"; }
            @Override public double getRevenue() { return revenue; }
        };
    }

    /** The module's MAX ad of the kind, loading. */
    private MaxInterstitialAd maxAd(int kind) {
        max.loadKind(activity, kind);
        return kind == AdManager.KIND_REWARDED ? max.rewarded : max.fullscreen.get(kind);
    }

    /** MAX answers the listener the module set: an ad of the kind loaded at the revenue. */
    private void loaded(int kind, double revenue) {
        maxAd(kind).getListener().onAdLoaded(ad(revenue));
        idle();
    }

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        activity = controller.get();
        max = (MaxAdManager) AdRegistry.modules.get(MaxAdManager.NAME);
        max.setActivity(activity);
        max.offers.clear();
        AdManager.lastShowTime = 0;
        AdManager.baseTime = 0;
        AdManager.lockoutStartTime = 0;
        conMult.coScRa(0);
        conMult.scopPat(0);
        ShadowEngineMessages.messages.clear();
        idle();
    }

    // The engine inits the placements; a loaded interstitial makes the placement showable and is shown;
    // a banner placement is laid out at the position and size the engine gives, at the top when asked.
    @Test
    public void placementAds() {
        lifetimeIteratorRan.coCh();
        idle();
        assertNotNull(AdManager.getAdView());
        assertFalse(lifetimeIteratorRan.robuQualityHandle(1, 1));
        loaded(AdManager.KIND_INTERSTITIAL, 0.002);
        assertTrue(lifetimeIteratorRan.robuQualityHandle(1, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        lifetimeIteratorRan.bitmapMessage(1, 1);
        idle();
        assertFalse(max.isReady(AdManager.KIND_INTERSTITIAL));
        assertTrue(AdManager.lastShowTime > 0);

        lifetimeIteratorRan.endPi(5, 20, true, 2, 1, 300, 50);
        idle();
        MaxAdView view = max.placementViews.get("1_0");
        assertSame(AdManager.getAdView(), view.getParent());
        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(50, params.height);
        assertEquals(5, params.leftMargin);
        assertEquals(20, params.topMargin);
    }

    // The engine's reload loads what the kind needs and shows nothing, not even a ready ad.
    @Test
    public void reloadLoadsWithoutShowing() {
        loaded(AdManager.KIND_REWARDED, 0.01);
        int requests = maxAd(AdManager.KIND_VIDEO).getLoadRequests();
        lifetimeIteratorRan.commandOpti(7, 11);
        lifetimeIteratorRan.commandOpti(7, 9);
        idle();
        assertTrue(max.isReady(AdManager.KIND_REWARDED));
        assertEquals(requests + 1, max.fullscreen.get(AdManager.KIND_VIDEO).getLoadRequests());
    }

    // With only the interstitial loaded, a rewarded placement can show; the show puts the interstitial on screen.
    @Test
    public void placementShowFallsBackToInterstitial() {
        lifetimeIteratorRan.coCh();
        loaded(AdManager.KIND_INTERSTITIAL, 0.002);
        assertTrue(lifetimeIteratorRan.robuQualityHandle(2, 11));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        lifetimeIteratorRan.bitmapMessage(2, 11);
        idle();
        assertFalse(max.isReady(AdManager.KIND_INTERSTITIAL));
        assertTrue(ShadowEngineMessages.messages.contains(MaxAdManager.NAME));
    }

    // A placement destroy takes the placement banners off; it and a stop create no banner.
    @Test
    public void destroyDetachesBannersAndCreatesNone() {
        lifetimeIteratorRan.coCh();
        max.release();
        lifetimeIteratorRan.endPi(15, 40, true, 2, 1, 320, 100);
        lifetimeIteratorRan.endPi(25, 60, false, 3, 1, 480, 80);
        idle();
        assertNotNull(max.placementViews.get("2_0").getParent());
        lifetimeIteratorRan.destroyMemory();
        AdLifecycle.destroyAll();
        idle();
        assertEquals(null, max.placementViews.get("1_0").getParent());
        assertEquals(null, max.placementViews.get("2_0").getParent());
        assertEquals(null, max.banner);
    }

    // A rewarded show is the MAX rewarded ad; its reward and its close reach the engine.
    @Test
    public void rewardedShowRewardsAndCloses() {
        loaded(AdManager.KIND_REWARDED, 0.01);
        conMult.dispatchFirst();
        idle();
        assertFalse(max.isReady(AdManager.KIND_REWARDED));
        MaxRewardedAdListener listener = (MaxRewardedAdListener) max.rewarded.getListener();
        listener.onUserRewarded(ad(0.01), new MaxReward() { });
        listener.onAdHidden(ad(0.01));
        idle();
        assertEquals(java.util.Arrays.asList(AdManager.REWARD, AdManager.CLOSED), ShadowEngineMessages.messages);
    }

    // In ranked mode with no ranking: each façade show tells the engine that nothing was shown.
    @Test
    public void rankedDispatchWithoutRankingTellsEngine() {
        ScoreStore rankings = AdRegistry.scoreStore;
        AdRegistry.scoreStore = new ScoreStore();
        ConfigManager.parseConfig("{\"ad_select_mode\": 1}");
        try {
            conMult.dispatchFirst();
            conMult.dispatchSecond();
            conMult.dispatchThird();
            idle();
            assertEquals(java.util.Arrays.asList(AdManager.UNAVAILABLE, AdManager.NOT_SHOWN, AdManager.UNAVAILABLE), ShadowEngineMessages.messages);
        } finally {
            ConfigManager.parseConfig("");
            AdRegistry.scoreStore = rankings;
        }
    }

    // The engine's remote config starts the ads when no façade has.
    @Test
    public void remoteConfigStartsAds() {
        AdLifecycle.startedByConfig = false;
        conMult.coChPending = false;
        arEs.started = false;
        runtimeSource.restartPending = false;
        int requests = maxAd(AdManager.KIND_INTERSTITIAL).getLoadRequests();
        ConfigManager.eventSpe("{}");
        idle();
        assertTrue(AdLifecycle.startedByConfig);
        assertTrue(max.fullscreen.get(AdManager.KIND_INTERSTITIAL).getLoadRequests() > requests);
    }

    // The façade starts the modules (the MAX SDK starts, its kinds load), then shows the loaded interstitial.
    @Test
    public void interstitialFacadeStartsAndShows() {
        conMult.coCh();
        idle();
        assertTrue(conMult.coChPending);
        assertTrue(AdManager.getInitialized());
        assertTrue(max.fullscreen.get(AdManager.KIND_INTERSTITIAL).getLoadRequests() > 0);
        loaded(AdManager.KIND_INTERSTITIAL, 0.002);
        conMult.bitmapMessage();
        idle();
        assertFalse(max.isReady(AdManager.KIND_INTERSTITIAL));
        assertTrue(AdManager.lastShowTime > 0);
    }

    // Gates: a lockout started by a show holds the next one back; a cooldown after its start too.
    @Test
    public void lockoutAndCooldownGates() {
        conMult.scopPat(60);
        idle();
        AdManager.markLockoutStart();
        assertFalse(conMult.checkLockout());
        conMult.scopPat(0);
        idle();
        assertTrue(conMult.checkLockout());
        conMult.coScRa(300);
        idle();
        assertFalse(conMult.checkCooldown());
    }

    // The launch ad is shown after the remote timeout through dispatch.AdManager.
    @Test
    public void launchAdAfterTimeout() {
        loaded(AdManager.KIND_LAUNCH, 0.01);
        AdScheduler.launchAfterTimeout();
        idle();
        assertTrue(max.isReady(AdManager.KIND_LAUNCH));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(max.isReady(AdManager.KIND_LAUNCH));
    }

    // A delay set for the launch ad holds it back until it has passed, whatever the remote delay.
    @Test
    public void launchDelaySetHoldsLaunchAd() {
        ralriMex.cuPopDatabase.resSt.dispatch.AdManager launch = new ralriMex.cuPopDatabase.resSt.dispatch.AdManager();
        launch.setDelaySeconds(60);
        idle();
        AdManager.endTime = org.robolectric.shadows.ShadowSystem.currentTimeMillis() - 5000;
        assertFalse(ralriMex.cuPopDatabase.resSt.dispatch.AdManager.checkCooldown());
        launch.setDelaySeconds(1);
        idle();
        assertTrue(ralriMex.cuPopDatabase.resSt.dispatch.AdManager.checkCooldown());
    }

    // The engine starts the launch ad's modules from its own thread.
    @Test
    public void initManagerFromEngineThread() throws InterruptedException {
        ralriMex.cuPopDatabase.resSt.dispatch.AdManager.initialized = false;
        Thread engine = new Thread(AdScheduler::initManager);
        engine.start();
        engine.join();
        idle();
        assertTrue(ralriMex.cuPopDatabase.resSt.dispatch.AdManager.initialized);
    }

    // The scheduled show's retry task shows the module's loaded interstitial.
    @Test
    public void scheduledShowWithRetry() {
        assertFalse(StartupGate.isReady());
        loaded(AdManager.KIND_INTERSTITIAL, 0.002);
        StartupGate.scheduleWithDelay(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(max.isReady(AdManager.KIND_INTERSTITIAL));
        assertTrue(AdManager.lastShowTime > 0);
    }

    // Retry: a failed load is tried again after a growing delay, until the allowed attempts are used.
    @Test
    public void failedLoadsRetryUntilAttemptsRunOut() {
        AdManager.setMaxAttempts(2);
        MaxInterstitialAd video = maxAd(AdManager.KIND_VIDEO);
        int requests = video.getLoadRequests();
        video.getListener().onAdLoadFailed("unit", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(requests + 1, video.getLoadRequests());
        video.getListener().onAdLoadFailed("unit", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(requests + 1, video.getLoadRequests());
        AdManager.setMaxAttempts(3);
    }

    // The banner overlay is laid out at the bottom with the module's banner; once shown and hidden, it is refreshed.
    @Test
    public void bannerOverlay() {
        runtimeSource.coCh(false);
        idle();
        assertNotNull(AdManager.getRootLayout());
        assertEquals(1, AdManager.getRootLayout().getChildCount());
        MaxAdView banner = (MaxAdView) AdManager.getRootLayout().getChildAt(0);
        assertEquals(android.view.Gravity.BOTTOM, AdManager.getRootLayout().getGravity() & android.view.Gravity.VERTICAL_GRAVITY_MASK);
        max.new BannerListener().onAdLoaded(ad(0.0005));
        assertTrue(max.hasContent());
        assertTrue(ralriMex.cuPopDatabase.resSt.RateLimiter.ready);
        int requests = banner.getLoadRequests();
        max.new BannerListener().onAdHidden(ad(0));
        idle();
        assertEquals(requests + 1, banner.getLoadRequests());
    }

    // With the auction on: the kind with the best score is shown, not the first ready one.
    @Test
    public void facadeAuctionShowsBestScoringKind() {
        ConfigManager.parseConfig("{\"bool_setting_46\": true, \"float_setting_13\": 1.0}");
        try {
            loaded(AdManager.KIND_INTERSTITIAL, 0.002);
            loaded(6, 0.005);
            conMult.bitmapMessage();
            idle();
            assertFalse(max.isReady(6));
            assertTrue(max.isReady(AdManager.KIND_INTERSTITIAL));
        } finally {
            ConfigManager.parseConfig("");
        }
    }

    // Ranked mode: the façade's show goes to the network with the larger ranking weight, not the first in the map.
    @Test
    public void rankedShowFollowsRanking() {
        AdLoader other = new AdLoader();
        other.setActivity(activity);
        AdRegistry.modules.put("AdLoader", other);
        ConfigManager.parseConfig("{\"ad_select_mode\": 1}");
        try {
            AdRegistry.scoreStore.recordEntry(MaxAdManager.NAME, 1);
            AdRegistry.scoreStore.recordEntry("AdLoader", 3);
            other.kindLoaded(AdManager.KIND_INTERSTITIAL, 1.0);
            loaded(AdManager.KIND_INTERSTITIAL, 0.002);
            conMult.bitmapMessage();
            idle();
            assertFalse(other.isReady(AdManager.KIND_INTERSTITIAL));
            assertTrue(max.isReady(AdManager.KIND_INTERSTITIAL));
        } finally {
            ConfigManager.parseConfig("");
            AdRegistry.modules.remove("AdLoader");
        }
    }

    // The auction runs the highest-scoring module's handler; rankings order by weight share.
    @Test
    public void auctionPicksHighestOffer() {
        AdLoader other = new AdLoader();
        other.setActivity(activity);
        AdRegistry.modules.put("other", other);
        other.kindLoaded(AdManager.KIND_INTERSTITIAL, 5.0);
        loaded(AdManager.KIND_INTERSTITIAL, 0.002);
        final List<String> winners = new ArrayList<>();
        AdStep step = new AdStep();
        step.name = "interstitial";
        step.function = new ZeroValueFunction() {
            @Override
            public Double apply(AdLoader loader) {
                return loader.getTopPriority(AdManager.KIND_INTERSTITIAL);
            }
        };
        step.handler = new StepHandler() {
            @Override
            public void accept(AdLoader loader) {
                winners.add(loader.getRequestKey());
            }
        };
        assertTrue(OfferSelector.selectBestOffer(new AdStep[]{step}, "t"));
        assertEquals(1, winners.size());
        assertEquals("AdLoader", winners.get(0));
        AdRegistry.modules.remove("other");

        // rankings are saved to the config store they are read from, not to a file of their own
        ScoreStore store = new ScoreStore();
        store.recordEntry("a", 1);
        assertTrue(activity.getSharedPreferences("value_store", 0).getAll().isEmpty());
        store.recordEntry("b", 3);
        store.recordEntry("a", 2);
        ArrayList<RankedItem> ranking = store.getWeeklyRanking();
        assertEquals(2, ranking.size());
        assertEquals("b", ranking.get(0).getName());
    }

    // A loaded native ad is laid over the activity; a click is reported, the close button removes it.
    @Test
    public void nativeAdShownAndClosed() {
        max.loadNative(activity, 1);
        MaxAd nativeAd = ad(0.001);
        MaxAdManager.NativeSlotListener listener = new MaxAdManager.NativeSlotListener(max, 1);
        listener.onNativeAdLoaded(null, nativeAd);
        assertEquals(0, max.findIndexByAd(1, nativeAd));
        NativeAdView<MaxAd> view = listener.views.get(0);
        android.view.ViewGroup frame = view.getContainer();
        assertNotNull(frame.getParent());
        listener.onNativeAdClicked(nativeAd);
        frame.getChildAt(1).performClick();
        assertEquals(null, frame.getParent());
        assertEquals(0, frame.getChildCount());
    }

    // MAX's revenue reaches the module through its relay and is published with the ad's format; a hidden ad is loaded again.
    @Test
    public void revenueRelayAndReloadAfterHide() {
        final List<RevenueEvent> records = new ArrayList<>();
        EventBus.subscribeRecord("adsTest", records::add);
        MaxInterstitialAd interstitial = maxAd(AdManager.KIND_INTERSTITIAL);
        interstitial.getRevenueListener().onAdRevenuePaid(ad(0.25));
        assertEquals(0.25, max.revenue, 1e-9);
        assertEquals("INTER", records.get(records.size() - 1).adType);
        int before = interstitial.getLoadRequests();
        interstitial.getListener().onAdHidden(ad(0));
        idle();
        assertTrue(interstitial.getLoadRequests() > before);
        assertNotNull(max.steps.get("hidden"));
    }

    // The lifecycle MainActivity hands to AdLifecycle reaches the MAX module: pause, resume (reload), destroy.
    @Test
    public void lifecycleReachesModule() {
        AdLifecycle.pauseAll();
        assertTrue(max.isPaused());
        AdLifecycle.resumeAll();
        assertFalse(max.isPaused());
        assertTrue(max.fullscreen.get(AdManager.KIND_INTERSTITIAL).getLoadRequests() > 0);
        AdLifecycle.endAll();
        assertTrue(max.fullscreen.isEmpty());
        max.setActivity(activity);
    }
}
