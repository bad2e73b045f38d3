package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Stand-in for AppLovin MAX's fullscreen ad. There is no ad network here: {@link #loadAd()} only
 * records the request, and an ad is "loaded" when the app's listener is told so (by a test). A shown
 * ad is displayed at once (nothing is drawn) and stays up until the listener is told it was hidden.
 * A test plays the network through the listeners the app set ({@link #getListener()}, {@link #getRevenueListener()}).
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private int loadRequests;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        if (!destroyed) {
            loadRequests++;
        }
    }

    public MaxAdListener getListener() {
        return listener;
    }

    public MaxAdRevenueListener getRevenueListener() {
        return revenueListener;
    }

    /** The format of the ads it shows. */
    protected MaxAdFormat format() {
        return MaxAdFormat.INTERSTITIAL;
    }

    public int getLoadRequests() {
        return loadRequests;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Displays an ad the app was told had loaded: the listener hears it displayed. */
    public void showAd() {
        if (destroyed || listener == null) {
            return;
        }
        listener.onAdDisplayed(new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public MaxAdFormat getFormat() {
                return format();
            }

            @Override
            public String getNetworkName() {
                return "AppLovin";
            }

            @Override
            public double getRevenue() {
                return 0;
            }
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
    }
}
