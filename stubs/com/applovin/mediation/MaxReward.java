package com.applovin.mediation;

/** Stand-in for AppLovin MAX's reward, handed to the rewarded listener; the app reads none of it. */
public interface MaxReward {
}
