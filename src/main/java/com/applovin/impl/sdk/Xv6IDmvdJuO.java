/*
 * Creates a new, unconfigured GetTopicsRequest.Builder from the Android ad services topics API on
 * each call.
 */
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;

public final class Xv6IDmvdJuO {
    public static GetTopicsRequest.Builder M2bKYjvjyC()
    {
        return new GetTopicsRequest.Builder();
    }
}
