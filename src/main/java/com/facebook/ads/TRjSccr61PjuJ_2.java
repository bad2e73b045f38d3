package com.facebook.ads;

public final class TRjSccr61PjuJ_2 {
    /**
     * Returns whatever build yields, with no thresholds attached to this call.
     */
    public static FullScreenAd.ShowAdConfig M2bKYjvjyC(RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder builder) {
        return builder.build();
    }
}
