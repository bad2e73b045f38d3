/*
 * Runnable that walks every registered ad loader. Loaded, unpaused loaders are marked closable and
 * given a delayed post. Any other loader can trigger one rescheduling of the shared StartupGate.
 * The retry counter lives on StartupGate and persists across runs, so rescheduling stops once it
 * reaches RETRY_LIMIT.
 */
package ralriMex.cuPopDatabase.resSt;

import decoder.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdLoader;

class RetryTask implements Runnable {
    final StartupGate gate;
    final long delayMillis;
    final long intervalMillis;

    RetryTask(StartupGate gate, long delayMillis, long intervalMillis) {
        this.gate = gate;
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void run() {
        LogHelper.logError(StartupGate.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 94));

        // Limits rescheduling to once per run, even when several loaders are not ready. For
        // example, three unready loaders with the count below the limit raise the count by only
        // one.
        boolean retried = false;
        for (AdLoader adLoader : AdRegistry.modules.values()) {
            if (adLoader.isLoaded() && !adLoader.isPaused()) {
                adLoader.setCanClose(true);
                LogHelper.logError(StartupGate.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 94, new byte[]{}) + adLoader.getRequestKey() + StringDecoder.decodeWithSeed((byte) 94, new byte[]{}, new byte[]{}));
                adLoader.schedulePost(delayMillis);
            } else {
                LogHelper.logError(StartupGate.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 94, new byte[]{}) + adLoader.getRequestKey());
                if (!retried && StartupGate.retryCount < StartupGate.RETRY_LIMIT) {
                    gate.scheduleDelayed(delayMillis, intervalMillis);
                    StartupGate.retryCount++;
                    retried = true;
                }
            }
        }
    }
}
