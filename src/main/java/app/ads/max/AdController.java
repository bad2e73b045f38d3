package app.ads.max;

/** The listener a native ad reports its clicks to (NativeAdView holds it; none is needed by the jobs here). */
public class AdController {
}
