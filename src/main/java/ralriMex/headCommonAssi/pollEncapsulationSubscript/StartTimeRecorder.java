/*
 * Starts an elapsed-time pair by storing the current time under the key in
 * ReportingFacade.timestamps, where ElapsedTimeReporter later reads it, then tracks the start and
 * notifies LifecycleDispatcher.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringDecoder;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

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
        // Stored first, so ElapsedTimeReporter finds the start even if the tracking call below
        // throws.
        ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade.timestamps.put(key,
                System.currentTimeMillis());
        try {
            // The clock is read again here, so the tracked time can be a few milliseconds later
            // than the stored one.
            AnalyticsManager.trackStatic(key,
                    StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -105,
                            new byte[] {})
                            + System.currentTimeMillis());
        } catch (final Exception e) {
            LogHelper.logWarn(
                    StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -105, new byte[] {}),
                    e.getMessage());
        }
        LifecycleDispatcher.onTextEvent(key);
    }
}
