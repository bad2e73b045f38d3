/*
 * Fans out activity lifecycle and analytics events to every AnalyticsCallback registered by name
 * in a static map. Callers first register callbacks through registerListener, so events sent
 * before registration reach no one. Each on* method then walks the map and calls one matching
 * callback method. Each call has its own try/catch, so an Exception from one callback is logged
 * with that callback's name and the loop goes on to the rest. The map is shared across the
 * process, and nothing in this class removes entries.
 */
package ralriMex.coCan.direCover.lifecycle;

import cipher.SeedCipher;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

// Forwards each event to every registered callback; a callback that throws is logged and skipped.
public class LifecycleDispatcher {
    /**
     * Log tag decoded by SeedCipher at class load, and used by every warning this class writes.
     */
    private static final String TAG = SeedCipher.decodeWithSeed((byte) 89, new byte[]{}, new byte[]{});
    /**
     * Callbacks keyed by their registration name. HashMap iteration order is unspecified, so
     * callbacks are not called in registration order, and a second registration under an existing
     * name replaces the first.
     */
    private static HashMap<String, AnalyticsCallback> listeners = new HashMap();

    /**
     * Called when an activity starts, and each callback receives the same Activity instance.
     */
    public static void onActivityStart(Activity activity) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    // Only Exception is caught, so an Error thrown by a callback still ends the
                    // loop and reaches the caller.
                    callback.onActivityStart(activity);
                } catch (Exception e) {
                    // The warning text is a SeedCipher-decoded prefix followed by the registration
                    // name, which identifies the failing callback.
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithSeed((byte) 89, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onActivityPause(Activity activity) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    callback.onActivityPause(activity);
                } catch (Exception e) {
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 89) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Forwards initialisation for the given activity to each callback's onInit.
     */
    public static void onInit(Activity activity) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    callback.onInit(activity);
                } catch (Exception e) {
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 89, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onActivityResume(Activity activity) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    callback.onActivityResume(activity);
                } catch (Exception e) {
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 89) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Despite the parameter name, each callback receives the string through trackError.
     */
    public static void onStateEvent(String key) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    callback.trackError(key);
                } catch (Exception e) {
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithSeed((byte) 89, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Forwards to trackDesignEvent with key and value in the same order.
     */
    public static void onPairEvent(String key, String value) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    callback.trackDesignEvent(key, value);
                } catch (Exception e) {
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithSeed((byte) 89, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Same loop as onPairEvent but routed to trackEvent. Callers choose the target callback method
     * by choosing which dispatcher method to call.
     */
    public static void onKeyValueEvent(String key, String value) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    callback.trackEvent(key, value);
                } catch (Exception e) {
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 89) + entry.getKey(), e);
                }
            }
        }
    }

    public static void onNamedEvent(String key, String value) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    callback.trackCustomEvent(key, value);
                } catch (Exception e) {
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 89, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * The text goes to onLogInfo on each callback.
     */
    public static void onTextEvent(String text) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    callback.onLogInfo(text);
                } catch (Exception e) {
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithSeed((byte) 89, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * The message is delivered to each callback through onSessionEnd.
     */
    public static void onMessageEvent(String message) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    callback.onSessionEnd(message);
                } catch (Exception e) {
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 89) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * The long duration is passed unchanged to trackValueEvent.
     */
    public static void onTimedEvent(String event, long duration) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    callback.trackValueEvent(event, duration);
                } catch (Exception e) {
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 89) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Routes to trackCountEvent with the int value unchanged.
     */
    public static void onTextIntEvent(String key, int value) {
        for (Map.Entry<String, AnalyticsCallback> entry : listeners.entrySet()) {
            AnalyticsCallback callback = entry.getValue();
            if (callback != null) {
                try {
                    callback.trackCountEvent(key, value);
                } catch (Exception e) {
                    LogHelper.logWarn(TAG, SeedCipher.decodeWithSeed((byte) 89, new byte[]{}, new byte[]{}) + entry.getKey(), e);
                }
            }
        }
    }

    /**
     * Adds or replaces a callback under name, and rejects a null or empty name or a null listener
     * with a warning, storing nothing. Example: registering A under "x" and then B under "x"
     * leaves only B, so later events reach B once.
     */
    public static void registerListener(String name, AnalyticsCallback listener) {
        if (TextUtils.isEmpty(name) || listener == null) {
            LogHelper.logWarn(TAG, SeedCipher.decodeWithSeed((byte) 89, new byte[]{}, new byte[]{}));
            return;
        }
        listeners.put(name, listener);
    }
}
