/*
 * Relays MAX banner and placement-view revenue callbacks to the owning MaxAdManager, which adds
 * each impression's revenue to its total and publishes it.
 */
package app.ads.max;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

class BannerRevenueRelay implements MaxAdRevenueListener {

    final MaxAdManager host;
    final Activity activity;

    BannerRevenueRelay(MaxAdManager manager, Activity activity) {
        host = manager;
        this.activity = activity;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // The activity passed is the one the view was created in.
        host.trackRevenue(activity, ad);
    }
}
