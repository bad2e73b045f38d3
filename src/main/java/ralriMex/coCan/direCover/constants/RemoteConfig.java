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
        JSONObject config = ConfigManager.getConfig();
        return config == null ? defaultValue : config.optBoolean(key, defaultValue);
    }

    public static boolean isEventTrackingEnabled() {
        return getBoolean(EVENT_TRACKING, false);
    }
}
