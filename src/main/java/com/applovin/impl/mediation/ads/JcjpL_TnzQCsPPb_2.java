/*
 * Holds one static method taking a load listener and a MaxError, with an empty body.
 */
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public final class JcjpL_TnzQCsPPb_2 {
    public static void M2bKYjvjyC(MaxFullscreenAdImpl.e adLoadListener, MaxError maxError) {
    }
}
