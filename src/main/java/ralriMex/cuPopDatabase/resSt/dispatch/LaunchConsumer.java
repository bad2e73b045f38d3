/*
 * Applies one launch step per ad loader. It forwards the captured placement, forced flag, tag and
 * activity to InterstitialAdManager.showOnPlatform, with the fixed value 2 and the current remote
 * boolean setting.
 */
package ralriMex.cuPopDatabase.resSt.dispatch;

import android.app.Activity;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.cuPopDatabase.resSt.StepHandler;

import app.ads.max.AdLoader;

class LaunchConsumer extends StepHandler {
    final boolean forced;
    final String tag;
    final Activity hostActivity;
    final int placement;
    LaunchConsumer(int placement, boolean forced, String tag, Activity activity) {
        this.placement = placement;
        this.forced = forced;
        this.tag = tag;
        hostActivity = activity;
    }

    @Override
    public void accept(AdLoader loader) {
        // The remote setting is read at accept time, not at construction.
        InterstitialAdManager.showOnPlatform(loader, placement, forced, tag, hostActivity, 2, RemoteConfig.getBoolSetting15());
    }
}
