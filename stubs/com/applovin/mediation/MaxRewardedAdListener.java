package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's rewarded-ad listener (the SDK is not available here). The bridges only take it.
 */
public interface MaxRewardedAdListener {
}
