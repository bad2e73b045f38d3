/*
 * Wraps rewarded video load configuration: one method builds the config, the other attaches a bid
 * payload via withBid. Both carry Benchmark thresholds of 1 millisecond to warn and 5 to fail.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class eGa7LAxK_2 {
    @Benchmark(
            failAtMillis = 5,
            warnAtMillis = 1
    )
    public static Ad.LoadAdConfig M2bKYjvjyC(RewardedVideoAd.RewardedVideoAdLoadConfigBuilder builder) {
        return builder.build();
    }

    @Benchmark(
            failAtMillis = 5,
            warnAtMillis = 1
    )
    public static Ad.LoadConfigBuilder RIxSzvgVK(RewardedVideoAd.RewardedVideoAdLoadConfigBuilder builder, String debugBidPayload) {
        return builder.withBid(debugBidPayload);
    }
}
