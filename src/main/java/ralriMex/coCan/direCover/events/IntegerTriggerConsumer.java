/*
 * Ignores the received level and asks TenjinTracker to track the session count.
 */
package ralriMex.coCan.direCover.events;

import java.util.function.Consumer;

class IntegerTriggerConsumer implements Consumer<Integer> {
    @Override
    public void accept(Integer level) {
        TenjinTracker.trackSessionCount();
    }
}
