/*
 * Routes one ad impression to the Tenjin SDK, picking the AppLovin or the TopOn impression call by
 * comparing the network string with two ByteCipher-derived names, and writes a log entry after the
 * SDK call.
 */
package ralriMex.coCan.direCover.events;

import cipher.ByteCipher;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class AdImpressionConsumer implements Consumer<AdImpressionData> {
    @Override
    public void accept(AdImpressionData adImpressionData) {
        TenjinSDK sdk = TenjinTracker.getSdk();

        // The network field must be non-null, because equals is called on it, and a value that
        // matches neither name is dropped without any log entry.
        if (adImpressionData.network.equals(ByteCipher.decodeKeyLast(new byte[]{},
                new byte[]{}, (byte) -73))) {
            sdk.eventAdImpressionAppLovin(adImpressionData.adObject);
            // The log entry is written only after the SDK impression call has returned without
            // throwing.
            LogHelper.logError(ByteCipher.decodeKeyFirst((byte) -73,
                    new byte[]{},
                    new byte[]{}),
                    ByteCipher.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) -73));
        } else if (adImpressionData.network.equals(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) -73,
                new byte[]{}))) {
            sdk.eventAdImpressionTopOn(adImpressionData.adObject);
            LogHelper.logError(ByteCipher.decodeKeyFirst((byte) -73,
                    new byte[]{},
                    new byte[]{}),
                    ByteCipher.decodeKeyLast(new byte[]{},
                    new byte[]{}, (byte) -73));
        }
    }
}
