package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringDecoder;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.coCan.direCover.events.EventBus;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * Reports a key and an int value to tracking, the lifecycle dispatcher and the event bus.
 * Each step is attempted on its own; failures are logged.
 */
class ConfigUpdateTask implements Runnable {

    final String key;
    final int value;

    /**
     * @param key   key name
     * @param value value
     */
    ConfigUpdateTask(String key, int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            AnalyticsManager.trackStatic(key, "" + value);
        } catch (final Exception e) {
            LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -106), e.getMessage());
        }
        try {
            LifecycleDispatcher.onTextIntEvent(key, value);
        } catch (final Exception e) {
            LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -106), e.getMessage());
        }
        try {
            EventBus.fireText(key);
        } catch (final Exception e) {
            LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -106), e.getMessage());
        }
    }
}
