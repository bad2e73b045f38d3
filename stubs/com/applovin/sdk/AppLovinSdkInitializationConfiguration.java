package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's init configuration (the SDK is not available here): only its builder type is used.
 */
public interface AppLovinSdkInitializationConfiguration {
    interface Builder {
    }
}
