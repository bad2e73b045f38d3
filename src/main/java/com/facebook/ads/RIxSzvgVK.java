/*
 * Wraps interstitial load configuration: building the config carries Benchmark thresholds of 1
 * millisecond to warn and 5 to fail, while attaching the bid payload is not annotated.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class RIxSzvgVK {
    @Benchmark(
            failAtMillis = 5,
            warnAtMillis = 1
    )
    public static Ad.LoadAdConfig M2bKYjvjyC(InterstitialAd.InterstitialAdLoadConfigBuilder builder) {
        return builder.build();
    }

    public static Ad.LoadConfigBuilder RIxSzvgVK(InterstitialAd.InterstitialAdLoadConfigBuilder builder, String debugBidPayload) {
        return builder.withBid(debugBidPayload);
    }
}
