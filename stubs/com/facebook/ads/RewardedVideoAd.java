package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's RewardedVideoAd (the SDK is not available here): only its load and show
 * config builders are used.
 */
public class RewardedVideoAd {
    public interface RewardedVideoAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }

    public interface RewardedVideoAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }
}
