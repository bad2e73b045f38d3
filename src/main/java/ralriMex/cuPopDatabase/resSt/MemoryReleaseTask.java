/*
 * Either reschedules ad loads or releases memory. When reloading is enabled in AdRegistry or
 * conMult reports an idle entry, it sets arEs.memoryDestroyed and asks every registered loader to
 * schedule its next load. Otherwise it logs a warning and calls arEs.destroyMemory.
 */
package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdLoader;

import build.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class MemoryReleaseTask implements Runnable {
    MemoryReleaseTask() {

    }

    @Override
    public void run() {
        if (AdRegistry.reloadEnabled || conMult.hasIdleEntry()) {
            arEs.memoryDestroyed = true;
            try {
                for (AdLoader module : AdRegistry.modules.values()) {
                    LogHelper.logError(arEs.getLogTag(), module.getRequestKey() + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 34, new byte[]{}));
                    module.scheduleNextLoad();
                }
            } catch (Exception e) {
                // An exception from one loader ends the loop, so the loaders after it are not
                // rescheduled.
                LogHelper.logWarn(StringDecoder.decodeWithSeed((byte) 34, new byte[]{}, new byte[]{}), e.getMessage());
            }
            return;
        }
        LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 34, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 34, new byte[]{}));
        arEs.destroyMemory();
    }

}
