package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's ad (the SDK is not available here). The bridges only pass it on.
 */
public interface MaxAd {
}
