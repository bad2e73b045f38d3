package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's full-screen ad (the SDK is not available here): its show config
 * and the builder that the SDK hands out for it.
 */
public interface FullScreenAd {
    interface ShowAdConfig {
    }

    interface ShowConfigBuilder {
        ShowAdConfig build();
    }
}
