package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Stand-in for AppLovin MAX's banner view: an empty container. No ad network here: {@link #loadAd()}
 * only records the request; the app's listener hears of a loaded banner when a test tells it.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private int loadRequests;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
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

    public String getAdUnitId() {
        return adUnitId;
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
