package ralriMex.cuPopDatabase.resSt;

import cipher.CipherUtil;

import quataRel.documentAssFlash.editorUi.ActivityProvider;
import quataRel.documentAssFlash.editorUi.HostActivity;

import ralriMex.coCan.direCover.PlatformSplash;
import ralriMex.coCan.direCover.monitor.MemoryMonitor;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdLoader;

class InitTask2 implements Runnable {
    @Override
    public void run() {
        PlatformSplash.setHidePending(true);

        try {
            String memoryInfo = MemoryMonitor.getMemoryInfo(AdModuleHub.currentActivity)[1];
            if (memoryInfo.indexOf(CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)35)) != -1) {
                // The parsed value is unused; a malformed value is only logged below
                Float.valueOf(memoryInfo.replace(CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)35), "")).floatValue();
            }
        } catch (Exception ex) {
            LogHelper.logWarn(CipherUtil.decodeWithSeed((byte)35, new byte[]{}, new byte[]{}), ex.getMessage());
        }

        AdModuleHub.currentActivity = ((HostActivity) ActivityProvider.getCurrentActivity());
        for (AdLoader it : AdModuleHub.modules.values()) {
            if (it.isEnabled2() || AdModuleHub.getStatus() == AdPlatformMode.ACTIVE) {
                it.tryShowSplash(AdModuleHub.currentActivity);
                it.showIfReady(AdModuleHub.currentActivity);
                it.attachActivity(AdModuleHub.currentActivity);
            }
        }
    }
}
