package com.facebook.ads;

public final class NKWLc3j_2 {
    /**
     * Returns whatever build yields, with no thresholds attached to this call.
     */
    public static FullScreenAd.ShowAdConfig M2bKYjvjyC(RewardedVideoAd.RewardedVideoAdShowConfigBuilder builder) {
        return builder.build();
    }
}
