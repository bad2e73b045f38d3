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
import com.applovin.mediation.ads.MaxAdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ralriMex.coCan.direCover.plDaFiel.ConfigManager;
import ralriMex.cuPopDatabase.resSt.AdStep;
import ralriMex.cuPopDatabase.resSt.AdScheduler;
import ralriMex.cuPopDatabase.resSt.OfferSelector;
import ralriMex.cuPopDatabase.resSt.ScoreStore;
import ralriMex.cuPopDatabase.resSt.StartupGate;
import ralriMex.cuPopDatabase.resSt.StepHandler;
import ralriMex.cuPopDatabase.resSt.ZeroValueFunction;
import ralriMex.cuPopDatabase.resSt.assoEvaluateBus;
import ralriMex.cuPopDatabase.resSt.conMult;
import ralriMex.cuPopDatabase.resSt.lifetimeIteratorRan;
import ralriMex.cuPopDatabase.resSt.runtimeSource;
import ralriMex.cuPopDatabase.resSt.tagTemplate;
import ralriMex.cuPopDatabase.tagRefactoring.MainActivity;

/** The ad jobs (J06-J13) from the engine's static calls and MainActivity's lifecycle, on the MAX module. */
@RunWith(RobolectricTestRunner.class)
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
            @Override public String getNetworkName() { return "net"; }
            @Override public double getRevenue() { return revenue; }
        };
    }

    /** MAX answers: an ad of the kind loaded at the revenue. */
    private void loaded(MaxAdManager module, int kind, double revenue) {
        module.new KindListener(kind).onAdLoaded(ad(revenue));
        idle();
    }

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        activity = controller.get();
        max = (MaxAdManager) assoEvaluateBus.modules.get(MaxAdManager.NAME);
        max.setActivity(activity);
        max.offers.clear();
        AdManager.lastShowTime = 0;
        AdManager.baseTime = 0;
        AdManager.lastLoadTime2 = 0;
        conMult.coScRa(0);
        conMult.scopPat(0);
        idle();
    }

    // J06: the engine inits the placements; a loaded interstitial makes the placement showable and is shown;
    // a banner placement is laid out at the position and size the engine gives, at the top when asked.
    @Test
    public void placementAds() {
        lifetimeIteratorRan.coCh();
        idle();
        assertNotNull(AdManager.getAdView());
        assertFalse(lifetimeIteratorRan.robuQualityHandle(1, 1));
        loaded(max, AdManager.KIND_INTERSTITIAL, 0.002);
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

    // J07: the façade starts the modules (the MAX SDK starts, its kinds load), then shows the loaded interstitial.
    @Test
    public void interstitialFacadeStartsAndShows() {
        conMult.coCh();
        idle();
        assertTrue(conMult.coChPending);
        assertTrue(AdManager.getInitialized());
        assertTrue(max.fullscreen.get(AdManager.KIND_INTERSTITIAL).getLoadRequests() > 0);
        loaded(max, AdManager.KIND_INTERSTITIAL, 0.002);
        conMult.bitmapMessage();
        idle();
        assertFalse(max.isReady(AdManager.KIND_INTERSTITIAL));
        assertTrue(AdManager.lastShowTime > 0);
    }

    // J07 gates: a lockout started by a show holds the next one back; a cooldown after its start too.
    @Test
    public void lockoutAndCooldownGates() {
        conMult.scopPat(60);
        idle();
        AdManager.markFirstTime();
        assertFalse(conMult.checkLockout());
        conMult.scopPat(0);
        idle();
        assertTrue(conMult.checkLockout());
        conMult.coScRa(300);
        idle();
        assertFalse(conMult.checkCooldown());
    }

    // J08: the launch ad is shown after the remote timeout through dispatch.AdManager.
    @Test
    public void launchAdAfterTimeout() {
        loaded(max, AdManager.KIND_LAUNCH, 0.01);
        AdScheduler.launchAfterTimeout();
        idle();
        assertTrue(max.isReady(AdManager.KIND_LAUNCH));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(max.isReady(AdManager.KIND_LAUNCH));
    }

    // J09: the scheduled show's retry task shows the module's loaded interstitial.
    @Test
    public void scheduledShowWithRetry() {
        assertFalse(StartupGate.isReady());
        loaded(max, AdManager.KIND_INTERSTITIAL, 0.002);
        StartupGate.scheduleWithDelay(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(max.isReady(AdManager.KIND_INTERSTITIAL));
        assertTrue(AdManager.lastShowTime > 0);
    }

    // Retry: a failed load is tried again after a growing delay, until the allowed attempts are used.
    @Test
    public void failedLoadsRetryUntilAttemptsRunOut() {
        AdManager.setMaxAttempts(2);
        max.loadKind(activity, AdManager.KIND_REWARDED);
        int requests = max.fullscreen.get(AdManager.KIND_REWARDED).getLoadRequests();
        max.new KindListener(AdManager.KIND_REWARDED).onAdLoadFailed("unit", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(requests + 1, max.fullscreen.get(AdManager.KIND_REWARDED).getLoadRequests());
        max.new KindListener(AdManager.KIND_REWARDED).onAdLoadFailed("unit", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(requests + 1, max.fullscreen.get(AdManager.KIND_REWARDED).getLoadRequests());
        AdManager.setMaxAttempts(3);
    }

    // J10: the banner overlay is laid out at the bottom with the module's banner; once shown and hidden, it is refreshed.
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

    // J07 with the auction on: the kind with the best score is shown, not the first ready one.
    @Test
    public void facadeAuctionShowsBestScoringKind() {
        ConfigManager.parseConfig("{\"bool_setting_46\": true, \"float_setting_13\": 1.0}");
        try {
            loaded(max, AdManager.KIND_INTERSTITIAL, 0.002);
            loaded(max, 6, 0.005);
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
        assoEvaluateBus.modules.put("AdLoader", other);
        ConfigManager.parseConfig("{\"ad_select_mode\": 1}");
        try {
            assoEvaluateBus.scoreStore.recordEntry(MaxAdManager.NAME, 1);
            assoEvaluateBus.scoreStore.recordEntry("AdLoader", 3);
            other.kindLoaded(AdManager.KIND_INTERSTITIAL, 1.0);
            loaded(max, AdManager.KIND_INTERSTITIAL, 0.002);
            conMult.bitmapMessage();
            idle();
            assertFalse(other.isReady(AdManager.KIND_INTERSTITIAL));
            assertTrue(max.isReady(AdManager.KIND_INTERSTITIAL));
        } finally {
            ConfigManager.parseConfig("");
            assoEvaluateBus.modules.remove("AdLoader");
        }
    }

    // J11: the auction runs the highest-scoring module's handler; rankings order by weight share.
    @Test
    public void auctionPicksHighestOffer() {
        AdLoader other = new AdLoader();
        other.setActivity(activity);
        assoEvaluateBus.modules.put("other", other);
        other.kindLoaded(AdManager.KIND_INTERSTITIAL, 5.0);
        loaded(max, AdManager.KIND_INTERSTITIAL, 0.002);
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
        assoEvaluateBus.modules.remove("other");

        ScoreStore store = new ScoreStore();
        store.recordEntry("a", 1);
        store.recordEntry("b", 3);
        store.recordEntry("a", 2);
        ArrayList<RankedItem> ranking = store.getWeeklyRanking();
        assertEquals(2, ranking.size());
        assertEquals("b", ranking.get(0).getName());
    }

    // J12: a loaded native ad is laid over the activity; a click is reported, the close button removes it.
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

    // J12: MAX's revenue reaches the module through the relay; a hidden ad is loaded again.
    @Test
    public void revenueRelayAndReloadAfterHide() {
        new AdRevenueRelayOne(max, activity).onAdRevenuePaid(ad(0.25));
        assertEquals(0.25, max.revenue, 1e-9);
        max.loadKind(activity, AdManager.KIND_INTERSTITIAL);
        int before = max.fullscreen.get(AdManager.KIND_INTERSTITIAL).getLoadRequests();
        max.new KindListener(AdManager.KIND_INTERSTITIAL).onAdHidden(ad(0));
        idle();
        assertTrue(max.fullscreen.get(AdManager.KIND_INTERSTITIAL).getLoadRequests() > before);
        assertNotNull(max.steps.get("hidden"));
    }

    // J13: the lifecycle MainActivity hands to tagTemplate reaches the MAX module: pause, resume (reload), destroy.
    @Test
    public void lifecycleReachesModule() {
        tagTemplate.pauseAll();
        assertTrue(max.isPaused());
        tagTemplate.resumeAll();
        assertFalse(max.isPaused());
        assertTrue(max.fullscreen.get(AdManager.KIND_INTERSTITIAL).getLoadRequests() > 0);
        tagTemplate.enable();
        assertTrue(max.fullscreen.isEmpty());
        max.setActivity(activity);
    }
}
