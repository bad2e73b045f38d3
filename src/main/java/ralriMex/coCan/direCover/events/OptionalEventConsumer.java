/*
 * Sends an event name to the SDK only when TenjinTracker.isActive(false) holds and the SDK is
 * non-null; otherwise the event is dropped.
 */
package ralriMex.coCan.direCover.events;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class OptionalEventConsumer implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        if (TenjinTracker.isActive(false)) {
            TenjinSDK sdk = TenjinTracker.getSdk();
            if (sdk != null) {
                sdk.eventWithName(eventName);
            }
        }
    }
}
