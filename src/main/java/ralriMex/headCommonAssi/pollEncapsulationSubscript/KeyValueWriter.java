/*
 * Reports a string key-value pair: the value, after a decoded prefix, goes to AnalyticsManager,
 * and then the pair goes to LifecycleDispatcher.onKeyValueEvent.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringDecoder;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * Writes a key-value pair to tracking and notifies lifecycle dispatcher.
 */
class KeyValueWriter implements Runnable {

    final String key;
    final String value;

    /**
     * @param key   key name
     * @param value string value
     */
    KeyValueWriter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // The outer catch logs an exception from the dispatcher call instead of letting it leave
        // run.
        try {
            // This inner catch keeps a tracking failure from skipping the dispatcher call below.
            try {
                // A null value is joined as the text "null" rather than causing a failure here.
                AnalyticsManager.trackStatic(key, StringDecoder.decodeWithSeed((byte) -19, new byte[] {}, new byte[] {}) + value);
            } catch (final Exception e) {
                LogHelper.logWarn(
                        StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -19, new byte[] {}),
                        e.getMessage());
            }
            LifecycleDispatcher.onKeyValueEvent(key, value);
        } catch (final Exception e) {
            LogHelper.logWarn(
                    StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -19, new byte[] {}),
                    e.getMessage());
        }
    }
}
