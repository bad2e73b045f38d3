package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Stand-in for AppLovin MAX's native-ad loader. No ad network here: {@link #loadAd()} only records
 * the request; the app's listener hears of a loaded ad when a test tells it.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private int loadRequests;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        loadRequests++;
    }

    public int getLoadRequests() {
        return loadRequests;
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
