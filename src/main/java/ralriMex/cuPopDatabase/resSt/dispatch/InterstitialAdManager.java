package ralriMex.cuPopDatabase.resSt.dispatch;

import app.build.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import ralriMex.coCan.direCover.instPlatform;
import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.cuPopDatabase.resources.util.DimenUtil;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.resSt.AdPlatformMode;
import ralriMex.cuPopDatabase.resSt.AdRegistry;
import ralriMex.cuPopDatabase.resSt.AdCooldownGate;
import ralriMex.cuPopDatabase.resSt.AdStep;
import ralriMex.cuPopDatabase.resSt.StepHandler;
import ralriMex.cuPopDatabase.resSt.OfferSelector;
import ralriMex.cuPopDatabase.resSt.ZeroValueFunction;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

import org.json.JSONObject;

import app.ads.max.AdManager;
import app.ads.max.DisplayCallback;
import app.ads.max.RankedItem;

public class InterstitialAdManager implements DisplayCallback {
    public static final int[] FALLBACK_IDS = new int[]{};
    public static final String LABEL_PREFIX = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{});
    private static final String LOG_TAG = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{});
    private static final int MARGIN_DP = 40;
    private static final int PADDING_DP = 10;
    public static final int RETRY_LIMIT = 5;
    public Activity pendingActivity;
    public int pendingId;
    public int pendingType;
    public String pendingMessage;
    public boolean pendingFlag;
    public boolean pendingDetailed;
    private Activity currentActivity;
    private boolean isDestroyed = false;
    private boolean isInitialized = false;
    private Map<Integer, Boolean> pageLoadedMap = new HashMap<>();
    private boolean isViewAdded = false;

    // Hands ad types 0, 8 and 10 to the offer selector; false when the selector declines.
    private static boolean runStandardChain(final Activity activity, final int placement, final int adTypeUnused, final boolean showMissCallback, final String postAdTitle) {
        List<AdStep> steps = new ArrayList<AdStep>();

        AdStep mid = new AdStep();
        mid.label = StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34);
        mid.value = new ZeroValueFunction() {
            @Override
            public Double apply(AdManager manager) {
                return manager.getTopPriority(0);
            }
        };
        mid.action = new StepHandler() {
            @Override
            public void accept(AdManager manager) {
                InterstitialAdManager.showOnPlatform(manager, placement, showMissCallback, postAdTitle, activity, 0, RemoteConfig.getBoolSetting30() || manager.isLoaded());
            }
        };

        AdStep video = new AdStep();
        video.label = StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34);
        video.value = new ZeroValueFunction() {
            @Override
            public Double apply(AdManager manager) {
                return manager.getTopPriority(8);
            }
        };
        video.action = new StepHandler() {
            @Override
            public void accept(AdManager manager) {
                InterstitialAdManager.showOnPlatform(manager, placement, showMissCallback, postAdTitle, activity, 8, RemoteConfig.getBoolSetting30() || manager.isLoaded());
            }
        };

        AdStep reward = new AdStep();
        reward.label = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{});
        reward.value = new ZeroValueFunction() {
            @Override
            public Double apply(AdManager manager) {
                return manager.getTopPriority(10);
            }
        };
        reward.action = new StepHandler() {
            @Override
            public void accept(AdManager manager) {
                InterstitialAdManager.showOnPlatform(manager, placement, showMissCallback, postAdTitle, activity, 10, RemoteConfig.getBoolSetting30() || manager.isLoaded());
            }
        };

        steps.add(mid);
        steps.add(video);
        steps.add(reward);

        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}));

        if (!OfferSelector.selectBestOffer(steps.toArray(new AdStep[steps.size()]), StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}))) {
            LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}));
            return false;
        }
        return true;
    }

    // Hands ad types 2, 9 and, when enabled, 6 to the offer selector; false when the selector declines.
    private static boolean runSessionChain(final Activity activity, final int placement, final int adType, final boolean allowCallback, final String postAdOperation) {
        List<AdStep> steps = new ArrayList<AdStep>();

        AdStep banner = new AdStep();
        banner.label = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{});
        banner.value = new SessionScoreFunction();
        banner.action = new LaunchConsumer(placement, allowCallback, postAdOperation, activity);

        AdStep nativeAd = new AdStep();
        nativeAd.label = StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34);
        nativeAd.value = new NativeScoreFunction();
        nativeAd.action = new SessionAcceptor(placement, allowCallback, postAdOperation, activity);

        AdStep adaptedParams = new AdStep();
        adaptedParams.label = StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{});
        adaptedParams.value = new ZeroValueFunction() {
            @Override
            public Double apply(AdManager m) {
                return m.getTopPriority(9);
            }
        };
        adaptedParams.action = new StepHandler() {
            @Override
            public void accept(AdManager manager) {
                InterstitialAdManager.showOnPlatform(manager, placement, allowCallback, postAdOperation, activity, 9, RemoteConfig.getBoolSetting15());
            }
        };

        steps.add(banner);
        steps.add(nativeAd);
        steps.add(adaptedParams);

        if (RemoteConfig.getBoolSetting33()) {
            AdStep parallel = new AdStep();
            parallel.label = StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34);
            parallel.value = new ZeroValueFunction() {
                @Override
                public Double apply(AdManager manager) {
                    return manager.getTopPriority(6);
                }
            };
            parallel.action = new StepHandler() {
                @Override
                public void accept(AdManager manager) {
                    InterstitialAdManager.showOnPlatform(manager, placement, allowCallback, postAdOperation, activity, 6, RemoteConfig.getBoolSetting15());
                    AdManager.parallelShown = true;
                }
            };
            steps.add(parallel);
        }

        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}));

        if (!OfferSelector.selectBestOffer(steps.toArray(new AdStep[steps.size()]), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34))) {
            LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}));
            return false;
        }
        return true;
    }

    static void showOnPlatform(final AdManager manager, final int placementId, final boolean showMiss, final String postAdAction, final Activity activity, final int adType, final boolean extraParam) {
        boolean isClicked = RemoteConfig.getBoolSetting05();
        boolean clickedAndLoaded = isClicked && manager.hasPendingItems(placementId, adType);
        boolean useExtra = (RemoteConfig.getBoolSetting12() || extraParam) && clickedAndLoaded;
        String extraSuffix = useExtra ? StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) : "";
        if (showMiss) {
            ReportingFacade.sendEvent(
                    StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}),
                    StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + formatPosition(adType)
            );
        }
        ReportingFacade.sendEvent(
                StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}),
                StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + formatPosition(adType) + extraSuffix
        );
        LogHelper.logError(LOG_TAG, manager.getRequestKey() + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + placementId + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34) + adType);

        if (adType == 2) {
            manager.attachBannerView(AdManager.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 7) {
            manager.addPopupView(AdManager.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 9) {
            manager.addToLayout(AdManager.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (adType == 6) {
            manager.attachBannerView(AdManager.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), -1001, adType);
        }
        if (!TextUtils.isEmpty(postAdAction)) {
            if (adType == 0) {
                manager.attachBannerView(AdManager.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), placementId, adType);
            }
            if (adType == 8) {
                manager.addPopupView(AdManager.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), placementId, adType);
            }
            if (adType == 10) {
                manager.addToLayout(AdManager.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), placementId, adType);
            }
        }
        manager.reportEvent(activity, placementId, adType, postAdAction);
        if (AdManager.isRetryableCode(adType)) {
            AdManager.markShown();
        }
        instPlatform.postMessage(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34), manager.getRequestKey());
    }

    public void init(Activity activity) {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34));
        if (this.isInitialized) {
            return;
        }
        this.isInitialized = true;
        this.currentActivity = activity;
        for (AdManager manager : AdRegistry.modules.values()) {
            if (!manager.isNetworkEnabled() && AdRegistry.getSelectMode() != AdPlatformMode.ALWAYS) {
                continue;
            }
            LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}));
            manager.prepareOn(activity);
        }
        if (AdManager.getAdView() == null) {
            AdManager.setSplashLayout(new RelativeLayout(activity));
            if (!this.isViewAdded) {
                this.isViewAdded = true;
                activity.addContentView(AdManager.getAdView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        AdManager.setSharedListener(this);
        AdManager.setCallback(new PreloadCallback(this, activity));
    }

    public void onDestroy(Activity activity) {
        if (this.isDestroyed || !this.isInitialized) {
            return;
        }
        for (AdManager manager : AdRegistry.modules.values()) {
            manager.reportStatus(activity);
        }
    }

    public boolean isReady() {
        return AdManager.adShowing;
    }

    public boolean canShow(int placementId, int adType) {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}) + placementId + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + adType);
        if (!RemoteConfig.getBoolSetting12()
                && (!RemoteConfig.getBoolSetting30() || adType != 0 && adType != 8 && adType != 10)
                && (!RemoteConfig.getBoolSetting13() || adType != 1)
                && (!RemoteConfig.getBoolSetting15() || adType != 2 && adType != 7)
                && (!RemoteConfig.getBoolSetting53() || adType != 3)) {
            for (AdManager manager : AdRegistry.modules.values()) {
                if (manager.isLoaded() && (adType == 0 || adType == 8 || adType == 10)) {
                    return true;
                }
            }
            for (AdManager manager : AdRegistry.modules.values()) {
                if (manager.hasPendingItems(placementId, adType) && (manager.isNetworkEnabled() || AdRegistry.getSelectMode() == AdPlatformMode.ALWAYS)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // True once the remote interval (in seconds, 1 when unparsable) has passed since the last load.
    public static boolean isIntervalElapsed() {
        int intervalSeconds = 1;
        try {
            intervalSeconds = Integer.parseInt(RemoteConfig.getStringOrDefault(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34), StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{})));
        } catch (NumberFormatException e) {
            LogHelper.logWarn(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}));
        }
        int intervalMs = intervalSeconds * 1000;
        LogHelper.logDebug(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34) + intervalMs);
        long now = System.currentTimeMillis();
        if (now < AdManager.lastLoadTime + intervalMs) {
            LogHelper.logWarn(LOG_TAG, String.format(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}), intervalMs));
            LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + (intervalMs / 1000L) + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34) + ((AdManager.lastLoadTime + intervalMs) - now) / 1000L + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34));
            return false;
        }
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}) + (intervalMs / 1000L) + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + (now - AdManager.lastLoadTime - intervalMs) / 1000L + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}));
        return true;
    }

    public void showAd(Activity activity, int placementId, int adType, String postAdAction, boolean reportClicked, boolean showMiss, boolean isRetry) {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}) + placementId + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34) + adType + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34) + postAdAction);

        AdManager.cancelRetry = false;
        this.pageLoadedMap.put(placementId, true);

        if (!AdRegistry.checkTimeValid()) {
            return;
        }
        if (!AdRegistry.isDeadlinePassed()) {
            return;
        }

        if (adType == 0 && placementId != -1000) {
            if (!isIntervalElapsed()) {
                return;
            }
            AdManager.recordShowTime();
        }

        if (RemoteConfig.isMinShowIntervalEnabled() && (adType == 0 || adType == 8 || adType == 10)) {
            long now = System.currentTimeMillis();
            if (now - AdManager.lastShowTime < RemoteConfig.getMinShowIntervalMillis()) {
                LogHelper.logTrace(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34));
                return;
            }
        }

        if (reportClicked) {
            LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}) + buildRequestJson(placementId, adType));
            instPlatform.postMessage(StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}), buildRequestJson(placementId, adType));
        }

        ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + formatPosition(adType));
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}));

        if (RemoteConfig.getIntSetting08() == 4 && adType == 2) {
            LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}));
            return;
        }

        if (RemoteConfig.getIntSetting08() == 0 && adType == 2) {
            boolean hasMediaOrPop = RemoteConfig.getBoolSetting05() && (canShow(placementId, 7) || canShow(placementId, 9));
            if (RemoteConfig.getBoolSetting01() && !canShow(placementId, adType) && !hasMediaOrPop && AdCooldownGate.isAvailable()) {
                AdCooldownGate.trigger();
                return;
            }
        }

        boolean skipPercentage = false;
        if (RemoteConfig.getIntSetting08() == 3 && adType == 2) {
            int r = new Random().nextInt(100);
            LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}) + r);
            if (RemoteConfig.getSkipPercentage() > r) {
                skipPercentage = true;
            }
        }

        if (RemoteConfig.getIntSetting08() == 2 && adType == 2) {
            this.pendingActivity = this.currentActivity;
            this.pendingId = placementId;
            this.pendingType = adType;
            this.pendingMessage = postAdAction;
            this.pendingFlag = reportClicked;
            this.pendingDetailed = showMiss;
        }

        boolean respectTime = (RemoteConfig.getIntSetting08() == 1 || skipPercentage) && (adType == 2) && !isRetry;
        if (respectTime) {
            if (!RemoteConfig.getBoolSetting01()) {
                LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}));
                if (AdCooldownGate.isAvailable()) {
                    AdCooldownGate.trigger();
                }
                return;
            }
            if (AdCooldownGate.isAvailable()) {
                LogHelper.logError(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34));
                AdCooldownGate.trigger();
                return;
            }
        }

        if (RemoteConfig.getIntSetting08() == 2 && (adType == 2) && !isRetry && AdCooldownGate.isAvailable()) {
            AdCooldownGate.trigger();
            return;
        }

        if (RemoteConfig.getBoolSetting05()) {
            if (adType == 2 || adType == 7 || adType == 9) {
                if (runSessionChain(activity, placementId, adType, showMiss, postAdAction)) {
                    return;
                }
            }
            if (adType == 0 || adType == 8 || adType == 10) {
                if (runStandardChain(activity, placementId, adType, showMiss, postAdAction)) {
                    return;
                }
            }
        }

        if (AdRegistry.getSelectMode() != AdPlatformMode.RANKED && AdRegistry.getSelectMode() != AdPlatformMode.WATERFALL) {
            for (final AdManager manager : AdRegistry.modules.values()) {
                boolean hasMedia = RemoteConfig.getBoolSetting05() && (adType == 2) && manager.hasPendingItems(placementId, 7);
                boolean hasOption = RemoteConfig.getBoolSetting05() && (adType == 0) && (manager.hasPendingItems(placementId, 8) || manager.hasPendingItems(placementId, 10));
                if (manager.hasPendingItems(placementId, adType) || hasMedia || hasOption ||
                        (RemoteConfig.getBoolSetting12() ||
                                (RemoteConfig.getBoolSetting30() || manager.isLoaded()) && (adType == 0 || adType == 8 || adType == 10) ||
                                (RemoteConfig.getBoolSetting13() && adType == 1) ||
                                (RemoteConfig.getBoolSetting15() && adType == 2) ||
                                (RemoteConfig.getBoolSetting53() && adType == 3))) {
                    try {
                        boolean isAuth = RemoteConfig.getBoolSetting12()
                                || ((RemoteConfig.getBoolSetting30() || manager.isLoaded()) && (adType == 0 || adType == 8 || adType == 10))
                                || (RemoteConfig.getBoolSetting13() && adType == 1)
                                || (RemoteConfig.getBoolSetting15() && adType == 2)
                                || (RemoteConfig.getBoolSetting53() && adType == 3);
                        String authTxt = isAuth && (manager.hasPendingItems(placementId, adType) || hasMedia || hasOption) ? StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) : "";
                        ReportingFacade.sendEvent(StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + formatPosition(adType) + authTxt);
                        LogHelper.logError(LOG_TAG, manager.getRequestKey() + StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}));

                        if (!TextUtils.isEmpty(postAdAction)) {
                            manager.attachBannerView(AdManager.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), placementId, adType);
                        }
                        manager.reportEvent(activity, placementId, adType, postAdAction);
                        if (adType == 2) {
                            AdManager.markShown();
                        }
                        instPlatform.postMessage(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34), manager.getRequestKey());
                    } catch (NullPointerException e) {
                        LogHelper.logWarn(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34));
                    } catch (NoClassDefFoundError e2) {
                        LogHelper.logWarn(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            ArrayList<RankedItem> items = AdRegistry.getRecentRanking();
            Boolean loaded = this.pageLoadedMap.get(placementId);
            if (loaded == null || !loaded) {
                LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + String.valueOf(this.pageLoadedMap.get(placementId)));
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                RankedItem item = items.get(i);
                LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + item.getName());
                try {
                    AdManager m = AdRegistry.modules.get(item.getName());
                    boolean hasMediaTag = RemoteConfig.getBoolSetting05() && (adType == 2) && (m.hasPendingItems(placementId, 7));
                    boolean hasOption = RemoteConfig.getBoolSetting05() && (adType == 0) && (m.hasPendingItems(placementId, 8) || m.hasPendingItems(placementId, 10));
                    if (m != null && (m.hasPendingItems(placementId, adType) || hasMediaTag || hasOption ||
                            (RemoteConfig.getBoolSetting12()
                                    || ((RemoteConfig.getBoolSetting30() || m.isLoaded()) && (adType == 0 || adType == 8 || adType == 10))
                                    || (RemoteConfig.getBoolSetting13() && adType == 1)
                                    || (RemoteConfig.getBoolSetting15() && adType == 2)
                                    || (RemoteConfig.getBoolSetting53() && adType == 3))) && m.isNetworkEnabled()) {
                        boolean isAuth = RemoteConfig.getBoolSetting12()
                                || ((RemoteConfig.getBoolSetting30() || m.isLoaded()) && (adType == 0 || adType == 8 || adType == 10))
                                || (RemoteConfig.getBoolSetting13() && adType == 1)
                                || (RemoteConfig.getBoolSetting15() && adType == 2)
                                || (RemoteConfig.getBoolSetting53() && adType == 3);
                        String authTxt = isAuth && (m.hasPendingItems(placementId, adType) || hasMediaTag || hasOption) ? StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) : "";
                        if (showMiss) {
                            ReportingFacade.sendEvent(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + formatPosition(adType));
                        }
                        ReportingFacade.sendEvent(StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + formatPosition(adType) + authTxt);
                        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}) + placementId + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34) + adType);
                        if (!TextUtils.isEmpty(postAdAction)) {
                            m.attachBannerView(AdManager.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT), placementId, adType);
                        }
                        m.reportEvent(activity, placementId, adType, postAdAction);
                        if (adType == 2) {
                            AdManager.markShown();
                        }
                        item.increment();
                        instPlatform.postMessage(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34), item.getName());
                        return;
                    }
                } catch (Exception ex) {
                    LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}), ex.getMessage());
                }
            }
        }

        ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + formatPosition(adType));
        if (adType == 2) {
            LogHelper.logError(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34) + buildRequestJson(-1001, 2));
            instPlatform.postMessage(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}), buildRequestJson(-1001, 2));
        }
    }

    @Override
    public void retryPending() {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34));
        if (RemoteConfig.getIntSetting08() == 2) {
            LogHelper.logError(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34));
            showAd(this.pendingActivity, this.pendingId, this.pendingType, this.pendingMessage, this.pendingFlag, this.pendingDetailed, true);
        }
    }

    public void showAdOnce(Activity activity, int id, int eventType, String message, boolean isStrict, boolean isNonDismissable) {
        showAd(activity, id, eventType, message, isStrict, isNonDismissable, false);
    }

    public void showAdSimple(Activity activity, int id, int eventType, String message, boolean isStrict) {
        showAdOnce(activity, id, eventType, message, isStrict, false);
    }

    private void layoutFallbackPlacement(Context activity, int placementId) {
        switch (placementId) {
            case -1005:
                layoutBanner(AdManager.getAdView(), DimenUtil.getScreenWidth((Activity) activity) - DimenUtil.dpToPx(activity, MARGIN_DP), 0, false, -1005, 1, DimenUtil.dpToPx(activity, 10.0f), DimenUtil.dpToPx(activity, 10.0f));
                return;
            case -1004:
                layoutBanner(AdManager.getAdView(), DimenUtil.dpToPx(activity, MARGIN_DP), 0, false, -1004, 1, DimenUtil.dpToPx(activity, 10.0f), DimenUtil.dpToPx(activity, 10.0f));
                return;
            case -1003:
                layoutBanner(AdManager.getAdView(), DimenUtil.getScreenWidth((Activity) activity) - DimenUtil.dpToPx(activity, MARGIN_DP), 0, true, -1003, 1, DimenUtil.dpToPx(activity, 10.0f), DimenUtil.dpToPx(activity, 10.0f));
                return;
            case -1002:
                layoutBanner(AdManager.getAdView(), DimenUtil.dpToPx(activity, MARGIN_DP), 0, true, -1002, 1, DimenUtil.dpToPx(activity, 10.0f), DimenUtil.dpToPx(activity, 10.0f));
                return;
            default:
                LogHelper.logWarn(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + placementId);
                return;
        }
    }

    public void showAdWithOptions(Context activity, boolean immediate, boolean requireCooldown) {
        preloadAndShow(activity, immediate, requireCooldown, false);
    }

    public void preloadAndShow(Context activity, boolean immediate, boolean requireCooldown, boolean delayed) {
        AdRegistry.runDelayed(new Runnable() {
            @Override
            public void run() {
                LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 97, new byte[]{}), StringDecoder.decodeWithSeed((byte) 97, new byte[]{}, new byte[]{}) + AdManager.adShowing);
                if (delayed ? !isReady() : (!isReady() && PreloadPolicy.shouldPreload())) {
                    int[] fallbackIds = FALLBACK_IDS;
                    int selectedFallbackCount = fallbackIds.length;

                    boolean isEnable = Boolean.parseBoolean(RemoteConfig.getStringOrDefault(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 97, new byte[]{}), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 97)));
                    if (isEnable) {
                        try {
                            selectedFallbackCount = RemoteConfig.getInt(StringDecoder.decodeWithSeed((byte) 97, new byte[]{}, new byte[]{}), 0);
                            selectedFallbackCount = Math.min(selectedFallbackCount, fallbackIds.length);
                            LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 97, new byte[]{}), StringDecoder.decodeWithSeed((byte) 97, new byte[]{}, new byte[]{}) + selectedFallbackCount);
                        } catch (Exception e) {
                            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 97, new byte[]{}), e.getMessage());
                        }
                        if (selectedFallbackCount > 0) {
                            for (int i = 0; i < selectedFallbackCount; i++) {
                                LogHelper.logDebug(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 97, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 97, new byte[]{}) + fallbackIds[i]);
                                layoutFallbackPlacement(activity, fallbackIds[i]);
                                showAdSimple((Activity) activity, fallbackIds[i], 1, null, true);
                            }
                        } else {
                            LogHelper.logDebug(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 97, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 97, new byte[]{}));
                        }
                    }
                    layoutBanner(AdManager.getAdView(), 0, 0, false, -1001, 2, DimenUtil.getScreenWidth((Activity) activity), DimenUtil.getScreenHeight((Activity) activity));
                    showAdOnce((Activity) activity, -1001, 2, null, immediate, requireCooldown);
                    final boolean finalIsEnable = isEnable;
                    final int finalFallbackCount = selectedFallbackCount;
                    AdManager.setCallback(new Runnable() {
                        @Override
                        public void run() {
                            if (finalIsEnable) {
                                Activity activity = instPlatform.getActivity();
                                if (finalFallbackCount > 0) {
                                    for (int i = 0; i < finalFallbackCount; i++) {
                                        LogHelper.logDebug(StringDecoder.decodeWithSeed((byte) 41, new byte[]{}, new byte[]{}), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 41) + FALLBACK_IDS[i]);
                                        reloadAds(activity, FALLBACK_IDS[i], 1);
                                    }
                                } else {
                                    LogHelper.logDebug(StringDecoder.decodeWithSeed((byte) 41, new byte[]{}, new byte[]{}), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 41));
                                }
                            }
                        }
                    });
                    return;
                }
                LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 97, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 97, new byte[]{}) + buildRequestJson(-1001, 2));
                instPlatform.postMessage(StringDecoder.decodeWithSeed((byte) 97, new byte[]{}, new byte[]{}), buildRequestJson(-1001, 2));
                if (RemoteConfig.getBoolSetting45()) {
                    AdManager.dispatchPending(0);
                }
            }
        });
    }

    public void showAdDefault(Context activity, boolean immediate) {
        showAdWithOptions(activity, immediate, false);
    }

    protected String buildRequestJson(int value, int adType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34), "");
            jsonObject.put(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}), adType + 1);
            jsonObject.put(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34), value + 1);
            return jsonObject.toString();
        } catch (Exception e) {
            LogHelper.logWarn(LOG_TAG, StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}) + e.getMessage());
            return "";
        }
    }

    private static String formatPosition(int adType) {
        return AdManager.getTypeLabel(adType);
    }

    public void reloadAds(Activity activity, int placementId, int adType) {
        try {
            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}), StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}));
            if (placementId == -1) {
                this.pageLoadedMap.clear();
            }
            for (AdManager manager : AdRegistry.modules.values()) {
                LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}), StringDecoder.decodeWithSeed((byte) -34, new byte[]{}, new byte[]{}) + manager.getRequestKey());
                manager.prepareEvents(activity, placementId, adType);
            }
        } catch (Exception e) {
            LogHelper.logWarn(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -34, new byte[]{}) + e.getMessage());
        }
    }

    public void showBannerAt(int leftMargin, int verticalMargin, boolean forceTopPosition, int placement, int adType, int width, int height) {
        RelativeLayout splashView = AdManager.getAdView();
        if (splashView != null) {
            layoutBanner(splashView, leftMargin, verticalMargin, forceTopPosition, placement, adType, width, height);
        }
    }

    public void layoutBanner(RelativeLayout viewGroup, int leftMargin, int verticalMargin, boolean forceTopPosition, int placement, int adType, int width, int height) {
        if (viewGroup == null) {
            return;
        }
        for (AdManager manager : AdRegistry.modules.values()) {
            LogHelper.logWarn(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -34) + manager.getRequestKey());
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layout.width = width;
            layout.height = height;
            if (forceTopPosition) {
                layout.setMargins(leftMargin, verticalMargin, 0, 0);
            } else {
                layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layout.setMargins(leftMargin, 0, 0, verticalMargin);
            }
            manager.attachBannerView(viewGroup, layout, placement, adType);
        }
    }
}
