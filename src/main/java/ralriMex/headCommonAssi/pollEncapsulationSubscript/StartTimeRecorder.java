package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringDecoder;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.coCan.direCover.placementStl.Tracker;
import ralriMex.cuPopDatabase.resources.logging.Logger;

/**
 * Records the start time for an elapsed-time tracking pair.
 */
class StartTimeRecorder implements Runnable {

    final String key;

    /**
     * @param key elapsed time key
     */
    StartTimeRecorder(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        ralriMex.headCommonAssi.pollEncapsulationSubscript.overChil.startTimes.put(key,
                System.currentTimeMillis());
        try {
            Tracker.trackStatic(key,
                    StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -105,
                            new byte[] {})
                            + System.currentTimeMillis());
        } catch (final Exception e) {
            Logger.logWarn(
                    StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -105, new byte[] {}),
                    e.getMessage());
        }
        LifecycleDispatcher.onTextEvent(key);
    }
}
