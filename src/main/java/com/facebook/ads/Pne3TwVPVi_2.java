/*
 * Wraps native ad load configuration: building the config carries Benchmark thresholds of 1
 * millisecond to warn and 5 to fail, while attaching the adm bid string carries no annotation.
 */
package com.facebook.ads;

import com.facebook.ads.internal.bench.Benchmark;

public final class Pne3TwVPVi_2 {
    @Benchmark(
            failAtMillis = 5,
            warnAtMillis = 1
    )
    public static Ad.LoadAdConfig M2bKYjvjyC(NativeAdBase.NativeAdLoadConfigBuilder builder) {
        return builder.build();
    }

    public static Ad.LoadConfigBuilder RIxSzvgVK(NativeAdBase.NativeAdLoadConfigBuilder builder, String adm) {
        return builder.withBid(adm);
    }
}
