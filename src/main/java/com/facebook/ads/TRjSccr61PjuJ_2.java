package com.facebook.ads;

public final class TRjSccr61PjuJ_2 {
    /**
     * Returns whatever build_2 yields, with no thresholds attached to this call.
     */
    public static FullScreenAd.ShowAdConfig M2bKYjvjyC(RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder builder) {
        return builder.build_2();
    }
}
