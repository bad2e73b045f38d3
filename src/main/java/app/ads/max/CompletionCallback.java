package app.ads.max;

/** {@link CompleteListener} under the name the interstitial façade implements: told when the ad SDK has started. */
public interface CompletionCallback extends CompleteListener {
}
