package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's rewarded-ad listener (the SDK is not available here): a fullscreen
 * listener that also hears when the user has earned the reward.
 */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
