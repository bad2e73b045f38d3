package app.ads.max;

/** The listener a native ad reports its clicks to (NativeAdView holds it; nothing sets one). */
public class AdController {
}
