/*
 * Wraps rewarded interstitial load configuration: one method builds the config, the other attaches
 * a bid payload via withBid.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class sr9_2 {
    @Benchmark(
            failAtMillis = 5,
            warnAtMillis = 1
    )
    public static Ad.LoadAdConfig M2bKYjvjyC(RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder builder) {
        return builder.build();
    }

    /**
     * Carries the same Benchmark thresholds as the build method above, 1 millisecond to warn and 5
     * to fail.
     */
    @Benchmark(
            failAtMillis = 5,
            warnAtMillis = 1
    )
    public static Ad.LoadConfigBuilder RIxSzvgVK(RewardedInterstitialAd.RewardedInterstitialAdLoadConfigBuilder builder, String debugBidPayload) {
        return builder.withBid(debugBidPayload);
    }
}
