package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's InterstitialAd (the SDK is not available here): only its load and show
 * config builders are used.
 */
public class InterstitialAd {
    public interface InterstitialAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }

    public interface InterstitialAdShowConfigBuilder extends FullScreenAd.ShowConfigBuilder {
    }
}
