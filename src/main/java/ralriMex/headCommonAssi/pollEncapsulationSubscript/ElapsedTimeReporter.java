/*
 * Measures the milliseconds since the start time that StartTimeRecorder stored under the same key
 * in ReportingFacade.timestamps, then sends that figure to AnalyticsManager and
 * LifecycleDispatcher. It must run after the matching start was recorded.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringDecoder;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * Calculates elapsed time for a start/end tracking pair and reports it.
 * A missing start time is logged as a failure; a non-positive one reports -1.
 */
class ElapsedTimeReporter implements Runnable {

    final String key;

    /**
     * @param key elapsed time key
     */
    ElapsedTimeReporter(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        try {
            // With no stored start, get returns null and longValue throws; the outer catch logs it
            // and neither report is sent.
            final long startTime = ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade.timestamps
                    .get(key).longValue();
            // Example: a start of 1000 and a current time of 4500 give 3500, while a start of 0 or
            // below gives -1.
            final long value = (startTime > 0L) ? System.currentTimeMillis() - startTime : -1L;
            try {
                AnalyticsManager.trackStatic(key,
                        StringDecoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -19) + value);
            } catch (final Exception e) {
                LogHelper.logWarn(
                        StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -19, new byte[] {}),
                        e.getMessage());
            }
            // Still runs when tracking failed, because that failure is caught just above.
            LifecycleDispatcher.onTimedEvent(key, value);
        } catch (final Exception e) {
            LogHelper.logWarn(
                    StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -19, new byte[] {}),
                    e.getMessage());
        }
    }
}
