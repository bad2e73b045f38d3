package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK's entry point. There is no network here: initializing succeeds at
 * once and the listener hears it.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onSdkInitialized(new AppLovinSdkConfiguration() {
            });
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
}
