/*
 * Creates a new targeting data builder, returning AppLovinTargetingDataImpl.BuilderImpl as the
 * public AppLovinTargetingData.Builder.
 */
package com.applovin.sdk;

import com.applovin.impl.sdk.AppLovinTargetingDataImpl;

public final class RIxSzvgVK {
    public static AppLovinTargetingData.Builder M2bKYjvjyC()
    {
        return new AppLovinTargetingDataImpl.BuilderImpl();
    }
}
