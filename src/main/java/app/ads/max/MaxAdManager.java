package app.ads.max;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.coCan.direCover.events.EventBus;
import ralriMex.cuPopDatabase.resSt.view.TouchInterceptLayout;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * The AppLovin MAX module: one MAX fullscreen ad per kind (the rewarded kind a MAX rewarded ad), a banner and
 * native ads, each with the revenue relays registered; MAX's callbacks drive the module's steps. Ad unit ids are remote settings
 * ("max_unit_" and the kind, "max_unit_banner", "max_unit_native").
 */
public class MaxAdManager extends AdLoader {
    public static final String NAME = "max";
    public String logTag = MaxAdManager.class.getSimpleName();
    final Map<Integer, MaxInterstitialAd> fullscreen = new HashMap<>();
    MaxRewardedAd rewarded;
    MaxAdView banner;
    final Map<String, MaxAdView> placementViews = new HashMap<>();
    MaxNativeAdLoader nativeLoader;
    /** The native ads loaded, by slot. */
    final Map<Integer, List<LoadedAd>> nativeAds = new HashMap<>();
    /** The impression revenue reported, in dollars. */
    double revenue;

    @Override
    public String getRequestKey() {
        return NAME;
    }

    static String unit(String kind) {
        return RemoteConfig.getStringOrDefault("max_unit_" + kind, "");
    }

    /** Loading starts: the AppLovin SDK is initialized first (its listener tells the façades), then every kind loads. */
    @Override
    public void startLoad() {
        if (activity == null) {
            return;
        }
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        if (sdk.isInitialized()) {
            requestLoad();
            return;
        }
        sdk.initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                sdkStarted();
                requestLoad();
            }
        });
    }

    @Override
    protected void loadKind(Activity activity, final int kind) {
        if (kind == KIND_REWARDED) {
            if (rewarded == null) {
                rewarded = MaxRewardedAd.getInstance(unit(String.valueOf(kind)), activity);
                rewarded.setListener(new RewardedListener());
                rewarded.setRevenueListener(new FullscreenRevenueRelay(this, activity));
            }
            rewarded.loadAd();
            return;
        }
        MaxInterstitialAd ad = fullscreen.get(kind);
        if (ad == null) {
            ad = new MaxInterstitialAd(unit(String.valueOf(kind)), activity);
            ad.setListener(new KindListener(kind));
            ad.setRevenueListener(new FullscreenRevenueRelay(this, activity));
            fullscreen.put(kind, ad);
        }
        ad.loadAd();
    }

    @Override
    protected void showKind(int kind) {
        MaxInterstitialAd ad = kind == KIND_REWARDED ? rewarded : fullscreen.get(kind);
        if (ad != null) {
            ad.showAd();
        }
    }

    @Override
    protected View bannerView(Activity activity) {
        if (banner == null) {
            banner = new MaxAdView(unit("banner"), activity);
            banner.setListener(new BannerListener());
            banner.setRevenueListener(new BannerRevenueRelay(this, activity));
            banner.loadAd();
        }
        return banner;
    }

    /** One MAX banner view per placement and kind, loaded when first laid out. */
    @Override
    protected View placementView(Activity activity, int placement, int kind) {
        String key = placement + "_" + kind;
        MaxAdView view = placementViews.get(key);
        if (view == null) {
            view = new MaxAdView(unit("placement_" + key), activity);
            view.setRevenueListener(new BannerRevenueRelay(this, activity));
            view.loadAd();
            placementViews.put(key, view);
        }
        return view;
    }

    /** Takes the banner and the placement views that exist off their parents; creates none. */
    @Override
    public void onHideIn(Activity activity) {
        List<View> views = new ArrayList<View>(placementViews.values());
        views.add(banner);
        for (View view : views) {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    @Override
    protected void loadBannerAd() {
        if (banner != null) {
            banner.loadAd();
        }
    }

    /** Loads a native ad into the slot; its listener keeps it ({@link NativeSlotListener}). */
    public void loadNative(Activity activity, int slot) {
        if (nativeLoader == null) {
            nativeLoader = new MaxNativeAdLoader(unit("native"), activity);
            nativeLoader.setRevenueListener(new NativeRevenueRelay(this, activity));
        }
        nativeLoader.setNativeAdListener(new NativeSlotListener(this, slot));
        nativeLoader.loadAd();
    }

    @Override
    protected void release() {
        for (MaxInterstitialAd ad : fullscreen.values()) {
            ad.destroy();
        }
        fullscreen.clear();
        if (rewarded != null) {
            rewarded.destroy();
            rewarded = null;
        }
        for (MaxAdView view : placementViews.values()) {
            view.destroy();
        }
        placementViews.clear();
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
        if (nativeLoader != null) {
            nativeLoader.destroy();
            nativeLoader = null;
        }
    }

    /** An impression's revenue: published to the revenue consumers (attribution). */
    public void trackRevenue(Activity activity, MaxAd ad) {
        revenue += ad.getRevenue();
        LogHelper.logDebug(logTag, ad.getNetworkName() + " " + ad.getRevenue());
        EventBus.publishRecord("USD", ad.getFormat().getLabel(), ad.getNetworkName(), ad.getRevenue(), ad.getAdUnitId());
    }

    /** The index of the ad within the slot's loaded ads, or -1. */
    public int findIndexByAd(int slot, MaxAd ad) {
        List<LoadedAd> ads = nativeAds.get(slot);
        if (ads != null) {
            for (int i = 0; i < ads.size(); i++) {
                if (ads.get(i).getAd() == ad) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** MAX's answers for one kind, handed to the module's steps. */
    class KindListener implements MaxAdListener {
        final int kind;

        KindListener(int kind) {
            this.kind = kind;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            kindLoaded(kind, ad.getRevenue() * 1000);
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            kindShown(kind);
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            kindHidden(kind);
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            stamp("clicked");
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            kindFailed(kind);
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            kindHidden(kind);
        }
    }

    /** MAX's answers for the rewarded kind; its reward and its close reach the engine through the rewarded notifier. */
    class RewardedListener extends KindListener implements MaxRewardedAdListener {
        RewardedListener() {
            super(KIND_REWARDED);
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            getRewardedNotifier().notifyRewarded();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            super.onAdHidden(ad);
            getRewardedNotifier().notifyClosed();
        }
    }

    /** MAX's answers for the banner, handed to the banner façade. */
    class BannerListener implements MaxAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
            bannerLoaded();
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            bannerHidden();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            stamp("bannerClicked");
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            bannerFailed();
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            bannerFailed();
        }
    }

    /** Keeps a slot's loaded native ads, drops nothing on a failure, and reports a click's position. */
    static class NativeSlotListener extends NativeAdListenerBase {
        final MaxAdManager manager;
        /** The views of the slot's ads, by index; a click reports its position through them. */
        final Map<Integer, NativeAdView<MaxAd>> views = new HashMap<>();

        NativeSlotListener(MaxAdManager manager, int slot) {
            super(manager, slot);
            this.manager = manager;
        }

        /** A native ad loaded: kept in the slot and laid over the activity, its touches recorded for click reports. */
        @Override
        public void onLoadedAd(int index, int slot, MaxAd ad) {
            List<LoadedAd> ads = manager.nativeAds.get(slot);
            if (ads == null) {
                ads = new ArrayList<>();
                manager.nativeAds.put(slot, ads);
            }
            ads.add(new LoadedAd(ad, slot, manager.nativeLoader));
            Activity activity = manager.activity;
            if (activity == null) {
                return;
            }
            TouchInterceptLayout touchLayout = new TouchInterceptLayout(activity);
            touchLayout.addView(new MaxNativeAdView(activity));
            NativeAdView<MaxAd> view = new NativeAdView<>();
            view.setAdView(touchLayout);
            view.setPayload(ad);
            view.setIndex(ads.size() - 1);
            view.setContainer(new NativeAdPresenter().present(activity, touchLayout));
            views.put(ads.size() - 1, view);
        }

        @Override
        public void onLoadFailedAd(MaxError error, int index, int slot) {
            manager.stamp("nativeFailed");
        }

        @Override
        public void onClickedAd(int index, int slot, MaxAd ad) {
            NativeAdView<MaxAd> view = views.get(index);
            if (view != null) {
                view.logPosition(slot);
            }
        }
    }
}
