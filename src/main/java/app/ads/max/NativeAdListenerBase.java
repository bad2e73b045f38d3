/*
 * Adapts AppLovin MAX native ad callbacks for one slot into three abstract hooks that subclasses
 * implement. Clicks look up the ad's index through the manager, while loads and load failures
 * always pass index 0.
 */
package app.ads.max;

import strings.StringDecoder;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

abstract class NativeAdListenerBase extends MaxNativeAdListener {

    final MaxAdManager host;
    /**
     * Fixed at construction, passed to every hook, and used as the key for the click index lookup.
     */
    private final int slot;

    public NativeAdListenerBase(MaxAdManager manager, int slot) {
        host = manager;
        this.slot = slot;
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        onClickedAd(host.findIndexByAd(slot, ad), slot, ad);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError e) {
        onLoadFailedAd(e, 0, slot);
    }

    @Override
    public void onNativeAdLoaded(@Nullable MaxNativeAdView view, MaxAd ad) {
        onLoadedAd(0, slot, ad);
        // Runs after the subclass hook, using the manager's log tag; the message joins the slot
        // with the ad's network name.
        LogHelper.logError(host.logTag, slot + StringDecoder.decodeWithSeed((byte) -28,new byte[]{},new byte[]{}) + ad.getNetworkName());

    }

    public abstract void onLoadedAd(int index, int slot, MaxAd ad);
    public abstract void onLoadFailedAd(MaxError error, int index, int slot);
    public abstract void onClickedAd(int index, int slot, MaxAd ad);
}
