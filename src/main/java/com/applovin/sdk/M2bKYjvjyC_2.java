/*
 * Starts an SDK initialization configuration from a key and Context, returning the internal
 * BuilderImpl through the public AppLovinSdkInitializationConfiguration.Builder type.
 */
package com.applovin.sdk;

import android.content.Context;

import com.applovin.impl.sdk.AppLovinSdkInitializationConfigurationImpl;

public final class M2bKYjvjyC_2 {
    public static AppLovinSdkInitializationConfiguration.Builder M2bKYjvjyC(String sdkKey, Context context) {
        return new AppLovinSdkInitializationConfigurationImpl.BuilderImpl(sdkKey, context);
    }
}
