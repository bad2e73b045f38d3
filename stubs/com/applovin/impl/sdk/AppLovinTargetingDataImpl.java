package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinTargetingData;

/**
 * Stand-in for the AppLovin SDK's targeting data (the SDK is not available here): an empty builder.
 */
public final class AppLovinTargetingDataImpl {
    public static final class BuilderImpl implements AppLovinTargetingData.Builder {
    }
}
