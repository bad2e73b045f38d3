package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's targeting data (the SDK is not available here): only its builder type is used.
 */
public interface AppLovinTargetingData {
    interface Builder {
    }
}
