/*
 * Adapts MaxFullscreenAdImpl.e to one ad and ad unit, both captured at construction and passed
 * together to MaxFullscreenAdImpl.sr9 when the no-argument callback fires.
 */
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public final class TRjSccr61PjuJ_2 implements MaxFullscreenAdImpl.e {
    public final MaxFullscreenAdImpl fullscreenAd;
    public final String adUnitId;

    public TRjSccr61PjuJ_2(MaxFullscreenAdImpl maxFullscreenAdImpl, String adUnitId) {
        this.fullscreenAd = maxFullscreenAdImpl;
        this.adUnitId = adUnitId;
    }

    /**
     * Errors go with this listener to a static method whose body is empty, so nothing reaches the
     * ad.
     */
    @Override
    public void a(MaxError maxError)
    {
        JcjpL_TnzQCsPPb_2.M2bKYjvjyC(this, maxError);
    }

    @Override
    public final void a()
    {
        MaxFullscreenAdImpl.sr9(fullscreenAd, adUnitId);
    }
}
