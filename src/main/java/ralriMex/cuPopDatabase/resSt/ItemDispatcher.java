package ralriMex.cuPopDatabase.resSt;

import cipher.CipherUtil;

import java.util.ArrayList;

import ralriMex.coCan.direCover.constants.NetworkCheck;
import ralriMex.coCan.direCover.events.EventBus;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

import app.ads.max.AdLoader;
import app.ads.max.RankedItem;

class ItemDispatcher implements Runnable {
    final boolean forced, background, preload;

    ItemDispatcher(boolean fg, boolean fr, boolean loadW) {
        this.forced = fg; this.background = fr; this.preload = loadW;
    }

    @Override
    public void run() {
        for (AdLoader it : AdModuleHub.modules.values()) {
            if (it.getStatus() >= it.getAdType()) {
                LogHelper.logWarn(CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95), it.getRequestKey() + CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95));
                it.setCurrentPage(0);
                it.scheduleLoad6();
            }
        }
        AdLoader.debugEnabled2 = false;

        if (!this.forced && !this.background) {
            if (this.preload) {
                if (!CooldownGate.checkLockout()) { return; }
            } else {
                if (!CooldownGate.checkCooldown()) { return; }
            }
        }

        ReportingFacade.sendEvent(CipherUtil.decodeWithSeed((byte)95, new byte[]{}, new byte[]{}), null);
        if ((NetworkCheck.getBoolSetting46() || NetworkCheck.getBoolSetting05()) && !NetworkCheck.getBoolSetting10() && !this.preload) {
            if (CooldownGate.buildActionList(forced)) return;
        }
        if (AdModuleHub.getStatus() == AdPlatformMode.DISABLED || AdModuleHub.getStatus() == AdPlatformMode.NONE) {
            LogHelper.logError(CooldownGate.tag, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95));
            ArrayList<RankedItem> myList = AdModuleHub.getPastEvents();
            for (int i = 0; i < myList.size(); i++) {
                RankedItem last = myList.get(i);
                LogHelper.logError(CooldownGate.tag, CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}) + last.getName());

                try {
                    AdLoader it = AdModuleHub.modules.get(last.getName());
                    if (!NetworkCheck.getBoolSetting10()) {
                        if (this.preload) {
                            if (it != null && it.isEnabled() && it.isEnabled2()) {
                                LogHelper.logError(CooldownGate.tag, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95) + last.getName() + CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95) + it.isEnabled2());
                                ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), it.getRequestKey());
                                LogHelper.logError(CooldownGate.tag, CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}) + last.getName() + CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95) + it.isEnabled2());
                                it.scheduleInit();
                                last.increment();
                                AdModuleHub.refreshModules();
                                if (!CooldownGate.releaseOnFinish) { AdLoader.markPreloadTime(); }
                                return;
                            }
                        } else {
                            if (it != null && it.isEnabled3() && it.isEnabled2()) {
                                ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), it.getRequestKey());
                                it.clearRequest();
                                it.setRatio3(0.0);
                                last.increment();
                                AdModuleHub.refreshModules();
                                if (!CooldownGate.releaseOnFinish) { AdLoader.markFirstTime(); }
                                if (this.forced) { FailureRecorder.logFailure(last.getName()); }
                                return;
                            }
                        }
                    } else {
                        if (it != null && it.isEnabled2()) {
                            it.onAdClosed2();
                            last.increment();
                            AdModuleHub.refreshModules();
                            return;
                        }
                    }
                } catch (Exception ex) {
                    LogHelper.logWarn(CooldownGate.tag, ex.getMessage());
                }
            }
            if (NetworkCheck.getBoolSetting07()) { AdLoader.setLoadingMode(0); }
            if (myList.size() == 0) { return; }
            LogHelper.logError(CooldownGate.tag, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95));
            if (!this.forced) {
                ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), null);
                EventBus.fireAction();
            }
            return;
        }
        for (AdLoader it : AdModuleHub.modules.values()) {
            if (NetworkCheck.getBoolSetting10()) {
                LogHelper.logError(CooldownGate.tag, CipherUtil.decodeWithSeed((byte)95, new byte[]{}, new byte[]{}) + it.getRequestKey());
                it.onAdClosed2();
                AdModuleHub.refreshModules();
                return;
            }
            if (this.preload) {
                if (it.isEnabled()) {
                    LogHelper.logError(CooldownGate.tag, CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}) + it.getRequestKey());
                    it.scheduleInit();
                    AdModuleHub.refreshModules();
                    ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), it.getRequestKey());
                    if (!CooldownGate.releaseOnFinish) { AdLoader.markPreloadTime(); }
                    return;
                }
            } else {
                if (it.isEnabled3()) {
                    LogHelper.logError(CooldownGate.tag, CipherUtil.decodeWithSeed((byte)95, new byte[]{}, new byte[]{}) + it.getRequestKey());
                    ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), it.getRequestKey());
                    it.clearRequest();
                    it.setRatio3(0.0);
                    AdModuleHub.refreshModules();
                    if (!CooldownGate.releaseOnFinish) { AdLoader.markFirstTime(); }
                    if (this.forced) { FailureRecorder.logFailure(it.getRequestKey()); }
                    return;
                }
            }
        }
        if (NetworkCheck.getBoolSetting07()) { AdLoader.setLoadingMode(0); }
        LogHelper.logError(CooldownGate.tag, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95));
        if (!this.forced) {
            ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), null);
            EventBus.fireAction();
        }
    }
}
