/*
 * Wraps AdView load configuration: one method builds the finished config, the other attaches a bid
 * payload and returns what withBid yields for further chaining. Both carry Benchmark thresholds of
 * 1 millisecond to warn and 5 to fail.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class M2bKYjvjyC_2 {
    @Benchmark(
            failAtMillis = 5,
            warnAtMillis = 1
    )
    public static Ad.LoadAdConfig M2bKYjvjyC(AdView.AdViewLoadConfigBuilder builder) {
        return builder.build();
    }

    @Benchmark(
            failAtMillis = 5,
            warnAtMillis = 1
    )
    public static Ad.LoadConfigBuilder RIxSzvgVK(AdView.AdViewLoadConfigBuilder builder, String payload) {
        return builder.withBid(payload);
    }
}
