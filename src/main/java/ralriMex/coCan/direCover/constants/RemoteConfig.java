/*
 * Resolves each setting in a fixed order. A value stored with putCache comes first, then the JSON
 * object from ConfigManager.getConfig(), then the caller's default. getFloat is the exception: it
 * reads only the loaded config. The named getters wrap these typed reads with a fixed key and a
 * default of false or 0.
 */
package ralriMex.coCan.direCover.constants;

import org.json.JSONObject;

import ralriMex.coCan.direCover.plDaFiel.ConfigManager;

/**
 * Typed reads of the remote config that {@link ConfigManager} holds; each read falls back to its
 * default while no config has been loaded.
 */
public class RemoteConfig {
    static final String EVENT_TRACKING = "event_tracking";

    public static boolean getBoolean(String key, boolean defaultValue) {
        // A cached entry wins even over a loaded config. Boolean.parseBoolean gives true only for
        // "true" in any case, so a cached "yes" or "1" reads as false.
        String cached = cache.get(key);
        if (cached != null) {
            return Boolean.parseBoolean(cached);
        }
        // With no config loaded, or the key absent from it, the default is returned.
        JSONObject config = ConfigManager.getConfig();
        return config == null ? defaultValue : config.optBoolean(key, defaultValue);
    }

    public static boolean isEventTrackingEnabled() {
        return getBoolean(EVENT_TRACKING, false);
    }

    /** The ad registry's selection mode (resSt.AdPlatformMode). */
    public static final String AD_SELECT_MODE = "ad_select_mode";
    /** Seconds after the first launch before any ad shows. */
    public static final String AD_GRACE_SECONDS = "ad_grace_seconds";
    /** Values handed in at run time (RemoteConfig.putCache), read before the loaded config. */
    private static final java.util.Map<String, String> cache = new java.util.HashMap<>();

    public static int getInt(String key, int defaultValue) {
        String cached = cache.get(key);
        // A cached value that is not an integer returns the default. It does not fall through to
        // the loaded config, so a cached "abc" hides a config value of 7.
        if (cached != null) {
            try {
                return Integer.parseInt(cached);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        JSONObject config = ConfigManager.getConfig();
        return config == null ? defaultValue : config.optInt(key, defaultValue);
    }

    /**
     * The putCache map is not consulted here, so a float can come only from the loaded config or
     * the default.
     */
    public static float getFloat(String key, float defaultValue) {
        JSONObject config = ConfigManager.getConfig();
        return config == null ? defaultValue : (float) config.optDouble(key, defaultValue);
    }

    /** A string setting, or the default when it is absent. */
    public static String getStringOrDefault(String key, String defaultValue) {
        // A cached value is returned as it is, so putCache(key, "") yields the empty string and
        // not the default.
        String cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        JSONObject config = ConfigManager.getConfig();
        return config == null ? defaultValue : config.optString(key, defaultValue);
    }

    /**
     * A later put for the same key replaces the earlier value. Entries stay for the life of the
     * class, since nothing here removes them.
     */
    public static void putCache(String key, String value) {
        cache.put(key, value);
    }

    /** Whether interstitials keep a minimum interval between shows ({@link #getMinShowIntervalMillis()}). */
    public static boolean isMinShowIntervalEnabled() {
        return getBoolean("min_show_interval_enabled", false);
    }

    public static boolean getBoolSetting01() {
        return getBoolean("bool_setting_01", false);
    }

    public static boolean getBoolSetting03() {
        return getBoolean("bool_setting_03", false);
    }

    public static boolean getBoolSetting05() {
        return getBoolean("bool_setting_05", false);
    }

    public static boolean getBoolSetting07() {
        return getBoolean("bool_setting_07", false);
    }

    public static boolean getBoolSetting10() {
        return getBoolean("bool_setting_10", false);
    }

    public static boolean getBoolSetting12() {
        return getBoolean("bool_setting_12", false);
    }

    public static boolean getBoolSetting13() {
        return getBoolean("bool_setting_13", false);
    }

    public static boolean getBoolSetting15() {
        return getBoolean("bool_setting_15", false);
    }

    public static boolean getBoolSetting20() {
        return getBoolean("bool_setting_20", false);
    }

    public static boolean getBoolSetting30() {
        return getBoolean("bool_setting_30", false);
    }

    public static boolean getBoolSetting33() {
        return getBoolean("bool_setting_33", false);
    }

    public static boolean getBoolSetting38() {
        return getBoolean("bool_setting_38", false);
    }

    public static boolean getBoolSetting45() {
        return getBoolean("bool_setting_45", false);
    }

    public static boolean getBoolSetting46() {
        return getBoolean("bool_setting_46", false);
    }

    public static boolean getBoolSetting53() {
        return getBoolean("bool_setting_53", false);
    }

    /**
     * Reads key int_setting_05 with a default of 0.
     */
    public static int getMaxLoadAttempts() {
        return getInt("int_setting_05", 0);
    }

    public static int getIntSetting08() {
        return getInt("int_setting_08", 0);
    }

    /**
     * Reads key int_setting_16 with a default of 0.
     */
    public static int getSkipPercentage() {
        return getInt("int_setting_16", 0);
    }

    /**
     * Reads key float_setting_03 with a default of 0, through getFloat, so a putCache value for it
     * has no effect.
     */
    public static float getMinShowIntervalMillis() {
        return getFloat("float_setting_03", 0f);
    }

    public static float getFloatSetting12() {
        return getFloat("float_setting_12", 0f);
    }

    public static float getFloatSetting13() {
        return getFloat("float_setting_13", 0f);
    }
}
