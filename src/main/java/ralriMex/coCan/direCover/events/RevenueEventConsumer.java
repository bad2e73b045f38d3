/*
 * Passes each received revenue event unchanged to TenjinTracker.trackPurchase, which does the
 * recording.
 */
package ralriMex.coCan.direCover.events;

import java.util.function.Consumer;

class RevenueEventConsumer implements Consumer<RevenueEvent> {
    @Override
    public void accept(RevenueEvent revenueData) {
        TenjinTracker.trackPurchase(revenueData);
    }
}
