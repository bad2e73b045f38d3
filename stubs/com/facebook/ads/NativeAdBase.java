package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad (the SDK is not available here): only its load config
 * builder is used.
 */
public class NativeAdBase {
    public interface NativeAdLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }
}
