/*
 * Holds the arguments for one interstitial show request and, when handed an ad loader, passes them
 * to InterstitialAdManager.showOnPlatform. It also passes the fixed value 7 and a remote boolean
 * setting.
 */
package ralriMex.cuPopDatabase.resSt.dispatch;

import android.app.Activity;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.cuPopDatabase.resSt.StepHandler;

import app.ads.max.AdLoader;

class SessionAcceptor extends StepHandler {

    final int placement;
    final boolean enabled;
    final String label;
    final Activity activity;

    SessionAcceptor(int placement, boolean enabled, String label, Activity activity) {
        this.placement = placement;
        this.enabled = enabled;
        this.label = label;
        this.activity = activity;
    }

    @Override
    public void accept(AdLoader module) {
        InterstitialAdManager.showOnPlatform(module, placement, enabled, label, activity,7, RemoteConfig.getBoolSetting15());
    }
}
