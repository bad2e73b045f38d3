/*
 * Resets ad-loading state when run: cancels deferred work in runtimeSource, stamps a RateLimiter
 * time under conditions, clears both RateLimiter flags and asks every registered loader to restore
 * its state.
 */
package ralriMex.cuPopDatabase.resSt;

import cipher.CipherUtil;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdLoader;

class ResetTask implements Runnable {
    final boolean foreground;
    ResetTask(boolean foreground) { this.foreground = foreground; }

    @Override
    public void run() {
        LogHelper.logWarn(CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)-55), CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)-55, new byte[]{}));
        runtimeSource.cancelDeferred();
        // The time is marked only while both flags are still set, so this check has to come before
        // they are cleared below.
        if (RateLimiter.throttled && RateLimiter.ready && !RemoteConfig.getBoolSetting03()) {
            RateLimiter.markTime();
        }
        // Only a background reset clears AdLoader.loadPending; a foreground reset leaves it
        // unchanged.
        if(!foreground){
            AdLoader.loadPending = false;
            LogHelper.logError(runtimeSource.TAG, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)-55));
        }else{
            LogHelper.logError(runtimeSource.TAG, CipherUtil.decodeWithSeed((byte)-55, new byte[]{}, new byte[]{}));
        }
        RateLimiter.throttled = false;
        RateLimiter.ready = false;

        for (AdLoader it : AdRegistry.modules.values()) {
            LogHelper.logError(runtimeSource.TAG, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)-55) + it.getRequestKey());
            it.restoreState();
        }
    }
}
