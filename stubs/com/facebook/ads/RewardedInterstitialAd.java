package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's RewardedInterstitialAd (the SDK is not available here): only its load and show
 * config builders are used.
 */
public class RewardedInterstitialAd {
    public interface RewardedInterstitialAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }

    public interface RewardedInterstitialAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }
}
