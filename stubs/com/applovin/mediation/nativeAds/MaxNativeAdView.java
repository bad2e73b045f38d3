package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for AppLovin MAX's native-ad view: a plain container. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
