package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppLovin MAX's rewarded ad: one per ad unit, loaded and shown as the stand-in fullscreen
 * ad is (no network here). Its listener also hears the reward, when a test tells it the user earned one.
 */
public class MaxRewardedAd extends MaxInterstitialAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    /** The unit's rewarded ad, made on first use. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        super.setListener(listener);
    }

    @Override
    protected MaxAdFormat format() {
        return MaxAdFormat.REWARDED;
    }

    @Override
    public void destroy() {
        super.destroy();
        instances.remove(getAdUnitId());
    }
}
