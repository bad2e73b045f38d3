/*
 * Mutable holder that pairs a MAX ad with an int position and a native ad loader. The constructor
 * sets all three fields and each setter replaces one of them, with no checks, so any of them may
 * be null.
 */
package app.ads.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public class LoadedAd {

    private MaxAd ad;
    private int position;
    private MaxNativeAdLoader loader;

    public LoadedAd(MaxAd ad, int position, MaxNativeAdLoader loader) {
        this.ad = ad;
        this.position = position;
        this.loader = loader;
    }

    public MaxNativeAdLoader getLoader() {
        return loader;
    }

    public int getPosition() {
        return position;
    }

    public MaxAd getAd() {
        return ad;
    }

    public void setAd(MaxAd ad) {
        this.ad = ad;
    }

    public void setLoader(MaxNativeAdLoader loader) {
        this.loader = loader;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
