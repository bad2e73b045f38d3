/*
 * Holds two deprecated helpers that take a rewarded interstitial adapter listener; both bodies are
 * empty, so calling either has no effect.
 */
package app.ads.rewarded;

import com.applovin.mediation.adapter.listeners.MaxRewardedInterstitialAdapterListener;

public final class RewardedInterstitialAdapterUtils {
    @Deprecated
    public static void notifyInterstitialListener(MaxRewardedInterstitialAdapterListener listener) {
    }

    @Deprecated
    public static void notifyInterstitialFailure(MaxRewardedInterstitialAdapterListener listener) {
    }
}
