/*
 * Holds two deprecated rewarded-ad callback helpers whose bodies are empty, so neither the
 * listener nor the ad is ever used.
 */
package PrisaTra;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxRewardedAdListener;

public final class RewardedAdUtils {
    @Deprecated
    public static void notifyRewardedLoaded(MaxRewardedAdListener listener, @NonNull MaxAd ad) {
    }

    @Deprecated
    public static void notifyRewardedDisplayed(MaxRewardedAdListener listener, @NonNull MaxAd ad) {
    }
}
