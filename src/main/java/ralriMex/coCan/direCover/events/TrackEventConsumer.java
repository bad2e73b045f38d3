/*
 * Consumer that forwards each event name to TenjinTracker.trackEvent.
 */
package ralriMex.coCan.direCover.events;

import java.util.function.Consumer;

class TrackEventConsumer implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        TenjinTracker.trackEvent(eventName);
    }
}
