/*
 * Handles a key by logging a warning that ends with the key, passing the key to
 * LifecycleDispatcher.onStateEvent and recording it with AnalyticsManager.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringDecoder;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * Logs a key, notifies the lifecycle dispatcher and reports it to tracking.
 */
class KeyResetTask implements Runnable {

    final String key;

    /**
     * @param key tracking key
     */
    KeyResetTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -106,
                new byte[] {}),
                StringDecoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -106) + key);
        // Not inside a try block, so an exception here leaves run and the tracking call below is
        // skipped.
        LifecycleDispatcher.onStateEvent(key);
        // Tracking failures are caught and logged, so they do not propagate out of run.
        try {
            AnalyticsManager.trackStatic(key,
                    StringDecoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -106));
        } catch (final Exception e) {
            LogHelper.logWarn(
                    StringDecoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -106),
                    e.getMessage());
        }
    }
}
