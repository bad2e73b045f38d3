/*
 * Keeps one JSON configuration in static state that is shared by every caller. eventSpe and
 * parseConfig replace that state from a response string, and the getters read it back with default
 * values. eventSpe also shows a splash screen if none is showing. It copies four response values
 * and the whole response into ConfigFacade, then calls the single ConfigListener. An empty or
 * unparseable response sets config to null. After that the getters return 0, "" or null.
 */
package ralriMex.coCan.direCover.plDaFiel;

import app.build.StringDecoder;

import android.text.TextUtils;

import ralriMex.coCan.direCover.instPlatform;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.pmbruhg.config.ConfigFacade;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigManager {
    private static final String logTag = "";
    /**
     * Null until a parse succeeds, and set back to null on empty or invalid input.
     */
    private static JSONObject config;
    /**
     * A registry separate from configListener. Nothing in this class calls its notifyListeners.
     */
    private static ListenerRegistryImpl listeners = new ListenerRegistryImpl();

    /**
     * Holds a single slot. Setting a new listener replaces the old one, and null turns the
     * callback off.
     */
    private static ConfigListener configListener;

    public static void setConfigListener(ConfigListener configListener) {
        ConfigManager.configListener = configListener;
    }

    // Parses the server response, stores selected values and notifies the config listener.
    public static void eventSpe(String resp) {

        // The splash is started before the response is checked, so it appears even when parsing
        // fails.
        if(!instPlatform.isSplashShowing()) {
            instPlatform.startSplash(true, 2500);
        }
        // Nothing is written to ConfigFacade here, and the listener is not called.
        if (TextUtils.isEmpty(resp)) {
            LogHelper.logWarn(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}));
            config = null;
        } else {
            try {
                LogHelper.logWarn(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}) + resp);
                // Invalid JSON throws at this point, before any ConfigFacade write, and jumps to
                // the catch.
                config = new JSONObject(resp);
                // When the key is missing, an empty string is stored rather than leaving the entry
                // untouched.
                ConfigFacade.putString(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}),
                        config.has(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}))?
                        config.optString(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{})):"");

                ConfigFacade.putString(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}),
                        config.has(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{})) ?
                        config.optString(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{})) : "");

                ConfigFacade.putString(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}),
                        config.has(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}))?
                        config.optString(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{})):"");

                ConfigFacade.putString(StringDecoder.decodeWithSeed((byte) 108, new byte[]{}, new byte[]{}),
                        config.has(StringDecoder.decodeWithSeed((byte) 108, new byte[]{}, new byte[]{}))?
                        config.optString(StringDecoder.decodeWithSeed((byte) 108, new byte[]{}, new byte[]{})):"");


                // Stores the full raw response as well as the selected fields.
                ConfigFacade.putString(StringDecoder.decodeWithSeed((byte) 108, new byte[]{},
                        new byte[]{}),resp);
                LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}) + resp + StringDecoder.decodeWithSeed((byte) 108, new byte[]{}, new byte[]{}));

                // This is reached only after the parse and all five writes have succeeded.
                if(configListener!=null){
                    LogHelper.logWarn(logTag, StringDecoder.decodeWithSeed((byte) 108, new byte[]{}, new byte[]{}));
                    configListener.onLoaded();
                }
            } catch (Exception e) {
                // An exception from any putString or from onLoaded also lands here. Writes made
                // before it stay in ConfigFacade, but config is cleared.
                LogHelper.logWarn(logTag, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 108));
                config = null;
            }
        }
    }

    public static JSONObject getConfig() {
        return config;
    }

    /**
     * Returns 0 when the key is missing, when no source is available, or when the value cannot be
     * read as an int.
     */
    public static int getInt(JSONObject json, String key) {
        int value = 0;
        // A non-null json argument takes precedence. For example, getInt(null, k) reads the stored
        // config.
        JSONObject source = json != null ? json : config;
        if (source != null) {
            try {
                if (source.has(key)) value = source.getInt(key);
                else {
                    LogHelper.logWarn(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}) + key);
                }
            } catch (Exception e) {
                LogHelper.logError(logTag, e.getMessage());
            }
        } else {
            LogHelper.logError(logTag, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 108));
        }
        return value;
    }

    /**
     * Returns "" when config is null, the key is missing or the read fails. A null config is not
     * logged here.
     */
    public static String getString(String key) {
        String value = "";
        if (config != null) {
            try {
                if (config.has(key)) value = config.getString(key);
                else {
                    LogHelper.logWarn(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}) + key);
                }
            } catch (Exception e) {
                LogHelper.logError(logTag, e.getMessage());
            }
        }
        return value;
    }

    /**
     * Returns null when config is null, the key is missing or the value is not an array.
     */
    public static JSONArray getJsonArray(String key) {
        JSONArray value = null;
        if (config != null) {
            try {
                if (config.has(key)) value = config.getJSONArray(key);
                else {
                    LogHelper.logWarn(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}) + key);
                }
            } catch (Exception e) {
                LogHelper.logError(logTag, e.getMessage());
            }
        }
        return value;
    }

    /**
     * Returns null in the same cases as getJsonArray, but it also logs when config is null.
     */
    public static JSONObject getJsonObject(String key) {
        JSONObject value = null;
        if (config != null) {
            try {
                if (config.has(key)) value = config.getJSONObject(key);
                else {
                    LogHelper.logWarn(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}) + key);
                }
            } catch (Exception e) {
                LogHelper.logError(logTag, e.getMessage());
            }
        } else {
            LogHelper.logError(logTag, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 108));
            return null;
        }
        return value;
    }

    /**
     * Only replaces config. Unlike eventSpe, it shows no splash, writes nothing to ConfigFacade
     * and calls no listener.
     */
    public static void parseConfig(String resp) {
        try {
            LogHelper.logError(logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 108, new byte[]{}) + resp);
            if (TextUtils.isEmpty(resp)) {
                config = null;
                LogHelper.logWarn(logTag, StringDecoder.decodeWithSeed((byte) 108, new byte[]{}, new byte[]{}));
            } else {
                config = new JSONObject(resp);
            }

        } catch (Exception e) {
            config = null;
            LogHelper.logWarn(logTag, e.getMessage());
        }
    }

    /**
     * Returns the shared instance, so callers change the same list.
     */
    public static ListenerRegistryImpl getListeners() {
        return listeners;
    }
}
