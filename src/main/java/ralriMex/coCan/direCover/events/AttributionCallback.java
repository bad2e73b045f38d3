/*
 * Handles the Tenjin attribution result: it records when the callback fired, logs the response,
 * copies selected entries into ConfigFacade and marks TenjinTracker initialized while posting a
 * platform message. Each copy has its own try, so one failing write does not skip the later
 * checks. An outer catch logs any other exception instead of letting it reach the SDK. One branch
 * also signals AnalyticsManager readiness.
 */
package ralriMex.coCan.direCover.events;

import cipher.ByteCipher;

import com.tenjin.android.AttributionInfoCallback;

import java.util.Map;

import ralriMex.coCan.direCover.instPlatform;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.pmbruhg.config.ConfigFacade;

class AttributionCallback implements AttributionInfoCallback {
    @Override
    public void onSuccess(Map<String, String> response) {
        try {

            // The time is stamped before the null check, so even a null response updates the last
            // attribution time.
            TenjinTracker.lastAttributionTime = System.currentTimeMillis();
            // A null response returns here, so initialized is left untouched and no platform
            // message is sent.
            if (response == null) {
                LogHelper.logWarn(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}),
                        ByteCipher.decodeKeyFirst((byte) 109,
                        new byte[]{},
                        new byte[]{}));
                return;
            }

            // The whole map is logged at error level by appending its toString to the message.
            LogHelper.logError(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}),
                    ByteCipher.decodeKeyMiddle(new byte[]{},
                    (byte) 109, new byte[]{}) + response.toString());

            // When a key is present, its value is copied into ConfigFacade under a second
            // ByteCipher-derived name, and a failing write is only logged.
            if (response.containsKey(ByteCipher.decodeKeyFirst((byte) 109,
                    new byte[]{},
                    new byte[]{}))) {
                try {
                    ConfigFacade.putString(ByteCipher.decodeKeyLast(new byte[]{},
                            new byte[]{}, (byte) 109),
                            response.get(ByteCipher.decodeKeyFirst((byte) 109,
                            new byte[]{},
                            new byte[]{})));
                } catch (Exception e) {
                    LogHelper.logWarn(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}),
                            e.getMessage());
                }
            }

            if (response.containsKey(ByteCipher.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 109))) {
                try {
                    ConfigFacade.putString(ByteCipher.decodeKeyLast(new byte[]{},
                            new byte[]{}, (byte) 109),
                            response.get(ByteCipher.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 109)));
                } catch (Exception e) {
                    LogHelper.logWarn(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}),
                            e.getMessage());
                }
            }

            if (response.containsKey(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}))) {
                try {
                    ConfigFacade.putString(ByteCipher.decodeKeyFirst((byte) 109,
                            new byte[]{}, new byte[]{}),
                            response.get(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{})));
                } catch (Exception e) {
                    LogHelper.logWarn(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}),
                            e.getMessage());
                }
            }

            // Only this branch calls AnalyticsManager.onReady, and only after the write succeeds;
            // if putString throws, initialized stays false and the fallback below posts the
            // message without onReady.
            if (response.containsKey(ByteCipher.decodeKeyMiddle(new byte[]{},
                    (byte) 109, new byte[]{}))) {
                try {
                    ConfigFacade.putString(ByteCipher.decodeKeyLast(new byte[]{},
                            new byte[]{}, (byte) 109),
                            response.get(ByteCipher.decodeKeyMiddle(new byte[]{},
                            (byte) 109, new byte[]{})));
                    // The flag is set before posting, so if postMessage or onReady throws, the
                    // inner catch logs it, initialized stays true and the fallback is skipped.
                    TenjinTracker.initialized = true;
                    instPlatform.postMessage(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) 109,
                            new byte[]{}));
                    AnalyticsManager.getInstance().onReady();
                } catch (Exception e) {
                    LogHelper.logWarn(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}),
                            e.getMessage());
                }
            }

            // Notify the platform once even when the response did not trigger it above.
            if (!TenjinTracker.initialized) {
                // This path posts the message but never calls AnalyticsManager.onReady.
                TenjinTracker.initialized = true;
                instPlatform.postMessage(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) 109,
                        new byte[]{}));
            }

        } catch (Exception e) {
            // Anything not caught above, including a failure in the fallback postMessage, is
            // logged with its message and swallowed.
            LogHelper.logWarn(ByteCipher.decodeKeyMiddle(new byte[]{}, (byte) 109, new byte[]{}), e.getMessage());
        }
    }
}
