package com.applovin.impl.sdk;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

/**
 * Stand-in for the AppLovin SDK's init configuration (the SDK is not available here): the builder keeps the SDK key
 * and context it is made with.
 */
public final class AppLovinSdkInitializationConfigurationImpl {
    public static final class BuilderImpl implements AppLovinSdkInitializationConfiguration.Builder {
        public final String sdkKey;
        public final Context context;

        public BuilderImpl(String sdkKey, Context context) {
            this.sdkKey = sdkKey;
            this.context = context;
        }
    }
}
