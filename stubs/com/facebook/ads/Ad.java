package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's ad (the SDK is not available here): its load config and the
 * builder that the SDK hands out for it.
 */
public interface Ad {
    interface LoadAdConfig {
    }

    interface LoadConfigBuilder {
        LoadAdConfig build();

        LoadConfigBuilder withBid(String bidPayload);
    }
}
