/*
 * Runs one-time startup for the ad modules. It installs the AdManager callbacks, fills in the
 * current activity if none is stored, and derives conMult.releaseOnFinish from a stored setting.
 * It then puts each eligible module through a fixed series of setup calls on that activity. Only
 * if all of this finishes without an exception is conMult.coChPending set.
 */
package ralriMex.cuPopDatabase.resSt;

import app.build.StringDecoder;

import quataRel.documentAssFlash.editorUi.HostActivity;
import quataRel.documentAssFlash.editorUi.robuAss;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdManager;

class InitTask implements Runnable {
    @Override
    public void run() {
        try {
            AdManager.setCallback(new InitCallback(this));
            // The activity is looked up only when none is stored yet, and every module call below
            // receives whatever ends up here.
            if(AdRegistry.currentActivity == null) {
                AdRegistry.currentActivity = (HostActivity) robuAss.getCurrentActivity();
            }
            AdManager.setStartListener(new ActionFinishCallback(this));

            // releaseOnFinish is true only on an exact string match. If getSetting returns null,
            // equals gives false.
            conMult.releaseOnFinish = StringDecoder.decodeWithSeed((byte) 95, new byte[]{}, new byte[]{}).equals(AppSettings.getSetting(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 95, new byte[]{})));

            try {
                // This log has its own catch, so a failure while building the message does not
                // abort startup.
                LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 95, new byte[]{}),StringDecoder.decodeWithSeed((byte) 95, new byte[]{}, new byte[]{}) + conMult.releaseOnFinish);
            }catch (Exception exception){
                LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 95), exception.getMessage());
            }

            // Start every enabled module, or every module when the platform is in forced mode
            for(AdManager module :AdRegistry.modules.values()){
                // Forced mode starts every module, even those whose network is disabled.
                if(module.isNetworkEnabled() || AdRegistry.getSelectMode() == AdPlatformMode.FORCED) {
                    module.start(AdRegistry.currentActivity);
                    module.showBanner(AdRegistry.currentActivity);
                    module.preloadAds(AdRegistry.currentActivity);
                    module.showWhenResumed(AdRegistry.currentActivity);
                    module.loadBanner(AdRegistry.currentActivity);
                    module.loadInterstitial(AdRegistry.currentActivity);
                    module.bindActivity(AdRegistry.currentActivity);
                    module.registerActivity(AdRegistry.currentActivity);
                }
            }

            // This line is reached only when every step above succeeded. An earlier exception
            // skips it and is only logged by the outer catch.
            conMult.coChPending = true;
        }catch (Exception exception){
            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 95, new byte[]{}), exception.getMessage());
        }
    }
}
