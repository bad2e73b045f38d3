/*
 * Logs one message payload, then sends it to the lifecycle dispatcher and to static analytics
 * tracking, in that order.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import strings.StringDecoder;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class DispatchMessageTask implements Runnable {

    final String payload;

    DispatchMessageTask(String payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -106, new byte[]{}), StringDecoder.decodeWithSeed((byte) -106, new byte[]{}, new byte[]{}) + payload);
        // The dispatcher call sits outside the try, so its exceptions reach whatever runs this
        // task; only a tracking failure is caught and logged.
        LifecycleDispatcher.onMessageEvent(payload);
        try {
            AnalyticsManager.trackStatic(payload, StringDecoder.decodeWithSeed((byte) -106, new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -106), e.getMessage());
        }
    }
}
