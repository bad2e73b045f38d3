package com.applovin.mediation;

/** Stand-in for AppLovin MAX's loaded ad (no network here): its unit, network and revenue. */
public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    /** Revenue of this impression, in dollars. */
    double getRevenue();
}
