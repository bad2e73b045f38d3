/*
 * Ignores the received count and asks TenjinTracker to track the session count.
 */
package ralriMex.coCan.direCover.events;

import java.util.function.Consumer;

class CounterTriggerConsumer implements Consumer<Integer> {
    @Override
    public void accept(Integer count) {
        TenjinTracker.trackSessionCount();
    }
}
