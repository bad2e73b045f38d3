/*
 * Consumer that sends each event name straight to the Tenjin SDK instance from TenjinTracker. It
 * logs the name at error level first.
 */
package ralriMex.coCan.direCover.events;

import cipher.ByteCipher;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class UngatedEventConsumer implements Consumer<String> {
    @Override
    public void accept(String eventName) {
        TenjinSDK sdk = TenjinTracker.getSdk();
        // With no SDK instance the event is dropped with no log and no retry.
        if (sdk != null) {
            LogHelper.logError(ByteCipher.decodeKeyFirst((byte) -72,
                    new byte[]{},
                    new byte[]{}),
                    ByteCipher.decodeKeyFirst((byte) -72,
                    new byte[]{},
                    new byte[]{}) + eventName);
            sdk.eventWithName(eventName);
        }
    }
}
