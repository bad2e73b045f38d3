/*
 * Shows launch ads on the current host activity: it flags a pending hide, probes memory info, then
 * refreshes AdRegistry.currentActivity and, for each loader that is network-enabled or for all
 * loaders in ACTIVE mode, tries a splash, shows any ready ad and attaches the activity.
 */
package ralriMex.cuPopDatabase.resSt;

import cipher.CipherUtil;

import quataRel.documentAssFlash.editorUi.robuAss;
import quataRel.documentAssFlash.editorUi.HostActivity;

import ralriMex.coCan.direCover.instPlatform;
import ralriMex.coCan.direCover.monitor.MemoryMonitor;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdLoader;

class ShowLaunchAdsTask implements Runnable {
    @Override
    public void run() {
        instPlatform.setHidePending(true);

        try {
            // Memory info is read with the activity stored before this run, since currentActivity
            // is only refreshed afterwards.
            String memoryInfo = MemoryMonitor.getMemoryInfo(AdRegistry.currentActivity)[1];
            if (memoryInfo.indexOf(CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)35)) != -1) {
                // The parsed value is unused; a malformed value is only logged below
                Float.valueOf(memoryInfo.replace(CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)35), "")).floatValue();
            }
        } catch (Exception ex) {
            LogHelper.logWarn(CipherUtil.decodeWithSeed((byte)35, new byte[]{}, new byte[]{}), ex.getMessage());
        }

        AdRegistry.currentActivity = ((HostActivity) robuAss.getCurrentActivity());
        for (AdLoader it : AdRegistry.modules.values()) {
            // In ACTIVE mode every loader is asked to show, whatever its network flag.
            if (it.isNetworkEnabled() || AdRegistry.getSelectMode() == AdPlatformMode.ACTIVE) {
                it.tryShowSplash(AdRegistry.currentActivity);
                it.showIfReady(AdRegistry.currentActivity);
                it.attachActivity(AdRegistry.currentActivity);
            }
        }
    }
}
