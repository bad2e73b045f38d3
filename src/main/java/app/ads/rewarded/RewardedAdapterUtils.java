/*
 * Holds two deprecated helpers for a rewarded adapter listener; both bodies are empty, so the
 * listener is never called.
 */
package app.ads.rewarded;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

public final class RewardedAdapterUtils {
    @Deprecated
    public static void notifyRewardedListener(MaxRewardedAdapterListener listener) {
    }

    @Deprecated
    public static void notifyRewardedFailure(MaxRewardedAdapterListener listener) {
    }
}
