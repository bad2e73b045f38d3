package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin MAX SDK's fullscreen ad (the SDK is not available here). It shows nothing: it keeps the
 * ad unit id that its load callback reports as loaded.
 */
public class MaxFullscreenAdImpl {
    public String loadedAdUnitId;

    /** The SDK's load callback. */
    public interface e {
        void a(MaxError error);

        void a();
    }

    static void sr9(MaxFullscreenAdImpl ad, String adUnitId) {
        ad.loadedAdUnitId = adUnitId;
    }
}
