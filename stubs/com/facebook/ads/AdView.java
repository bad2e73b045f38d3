package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's banner view (the SDK is not available here): only its load
 * config builder is used.
 */
public class AdView {
    public interface AdViewLoadConfigBuilder extends Ad.LoadConfigBuilder {
    }
}
