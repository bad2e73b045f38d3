package ralriMex.cuPopDatabase.resSt;

import app.build.StringDecoder;

import quataRel.documentAssFlash.editorUi.HostActivity;
import quataRel.documentAssFlash.editorUi.robuAss;

import ralriMex.coCan.direCover.DeviceInfo;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdManager;

class InitTask implements Runnable {
    @Override
    public void run() {
        try {
            AdManager.setCallback(new InitCallback(this));
            if(assoEvaluateBus.currentActivity == null) {
                assoEvaluateBus.currentActivity = (HostActivity) robuAss.getCurrentActivity();
            }
            AdManager.setListener2(new InitListener(this));

            conMult.releaseOnFinish = StringDecoder.decodeWithSeed((byte) 95, new byte[]{}, new byte[]{}).equals(DeviceInfo.fileScheduleHie(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 95, new byte[]{})));

            try {
                LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 95, new byte[]{}),StringDecoder.decodeWithSeed((byte) 95, new byte[]{}, new byte[]{}) + conMult.releaseOnFinish);
            }catch (Exception exception){
                LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 95), exception.getMessage());
            }

            // Start every enabled module, or every module when the platform is in forced mode
            for(AdManager interAds :assoEvaluateBus.modules.values()){
                if(interAds.isEnabled2() || assoEvaluateBus.getStatus() == AdPlatformMode.FORCED) {
                    interAds.start2(assoEvaluateBus.currentActivity);
                    interAds.showBanner(assoEvaluateBus.currentActivity);
                    interAds.preloadAds(assoEvaluateBus.currentActivity);
                    interAds.showWhenResumed(assoEvaluateBus.currentActivity);
                    interAds.loadBanner(assoEvaluateBus.currentActivity);
                    interAds.loadInterstitial(assoEvaluateBus.currentActivity);
                    interAds.bindActivity(assoEvaluateBus.currentActivity);
                    interAds.registerActivity(assoEvaluateBus.currentActivity);
                }
            }

            conMult.coChPending = true;
        }catch (Exception exception){
            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 95, new byte[]{}), exception.getMessage());
        }
    }
}
