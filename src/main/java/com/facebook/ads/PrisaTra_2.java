/*
 * Builds an interstitial show config from its builder, under Benchmark thresholds of 1 millisecond
 * to warn and 5 to fail.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class PrisaTra_2 {
    @Benchmark(
            failAtMillis = 5,
            warnAtMillis = 1
    )
    public static FullScreenAd.ShowAdConfig M2bKYjvjyC(InterstitialAd.InterstitialAdShowConfigBuilder builder) {
        return builder.build();
    }
}
