package com.applovin.mediation;

/** Stand-in for AppLovin MAX's loaded ad (no network here): its unit, format, network and revenue. */
public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    /** Revenue of this impression, in dollars. */
    double getRevenue();
}
