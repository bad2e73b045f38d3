package ralriMex.cuPopDatabase.resSt;

import cipher.CipherUtil;

import ralriMex.coCan.direCover.constants.NetworkCheck;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdLoader;

class ResetTask implements Runnable {
    final boolean foreground;
    ResetTask(boolean f) { this.foreground = f; }

    @Override
    public void run() {
        LogHelper.logWarn(CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)-55), CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)-55, new byte[]{}));
        BusTaskRunner.cancelDeferred();
        if (RateLimiter.throttled && RateLimiter.ready && !NetworkCheck.getBoolSetting03()) {
            RateLimiter.markTime();
        }
        if(!foreground){
            AdLoader.loadPending = false;
            LogHelper.logError(BusTaskRunner.logTag2, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)-55));
        }else{
            LogHelper.logError(BusTaskRunner.logTag2, CipherUtil.decodeWithSeed((byte)-55, new byte[]{}, new byte[]{}));
        }
        RateLimiter.throttled = false;
        RateLimiter.ready = false;

        for (AdLoader it : AdModuleHub.modules.values()) {
            LogHelper.logError(BusTaskRunner.logTag2, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)-55) + it.getRequestKey());
            it.restoreState();
        }
    }
}
