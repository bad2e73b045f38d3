/*
 * Consumer that forwards each event name to TenjinTracker.trackCustomEvent.
 */
package ralriMex.coCan.direCover.events;

import java.util.function.Consumer;

class CustomEventConsumer implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        TenjinTracker.trackCustomEvent(eventName);
    }
}
