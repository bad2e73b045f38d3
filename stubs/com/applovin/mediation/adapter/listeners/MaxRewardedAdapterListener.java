package com.applovin.mediation.adapter.listeners;

/**
 * Stand-in for the AppLovin MAX SDK's rewarded adapter listener (the SDK is not available here). The bridges only take it.
 */
public interface MaxRewardedAdapterListener {
}
