/*
 * Forwards app analytics calls to the GameAnalytics SDK as design events. The eager singleton
 * registers itself with LifecycleDispatcher when the class loads. onInit must then succeed with
 * both configured keys before anything is sent, because every tracking method goes through
 * isTrackable. isTrackable also drops keys that AnalyticsManager excludes. Custom events are
 * shortened and sanitized into a combined name, while the other tracking methods pass the key
 * unchanged.
 */
package ralriMex.coCan.direCover.lifecycle;

import app.build.StringDecoder;

import android.app.Activity;
import android.text.TextUtils;

import com.gameanalytics.sdk.GameAnalytics;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class GameAnalyticsTracker extends AnalyticsCallback {

    public static final String SHARED_LABEL = StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100);
    public static final String SHARED_TITLE = StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100);
    public static final String SHARED_CAPTION = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -100, new byte[]{});
    public static final String SHARED_TERM = StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{});
    public static final String SHARED_PHRASE = StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{});
    private static final String LOG_TAG = StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{});
    public static final String SHARED_NOTE = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -100, new byte[]{});
    public static final String SHARED_MARKER = StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{});
    public static final String SHARED_WORDING = StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100);
    public static final String SHARED_HEADING = StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100);

    /**
     * Created during class initialization, so the registration in the constructor runs once per
     * class load.
     */
    private static final GameAnalyticsTracker INSTANCE = new GameAnalyticsTracker();

    /**
     * Set only by onInit, once both keys are non-empty; isTrackable reads it.
     */
    private boolean initialized = false;

    private GameAnalyticsTracker() {
        LifecycleDispatcher.registerListener(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100), this);
    }

    /**
     * Returns an empty string for null or empty input. Otherwise every character missing from the
     * decoded allowed set becomes '_'. The loop reads the original string, and replace swaps every
     * occurrence of a character at once, so a repeated bad character is logged on each hit.
     * Example: if '-' is not allowed, "a-b-c" becomes "a_b_c".
     */
    public static String sanitizeName(String unsanitized) {
        if (TextUtils.isEmpty(unsanitized)) {
            LogHelper.logTrace(LOG_TAG, StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{}));
            return "";
        }

        String sanitized = unsanitized;
        String allowed = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -100, new byte[]{});
        for (int index = 0; index < unsanitized.length(); index++) {
            if (!allowed.contains(String.valueOf(unsanitized.charAt(index)))) {
                LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{}) + unsanitized.charAt(index));
                sanitized = sanitized.replace(unsanitized.charAt(index), '_');
            }
        }

        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{}) + sanitized);

        return sanitized;
    }

    public static GameAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public void onLogInfo(String message) {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100));
    }

    @Override
    public void trackCustomEvent(String value, String event) {

        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -100, new byte[]{}));

        if (!isTrackable(value)) {
            return;
        }

        // The event text is cut to its first 32 characters before sanitizing, so a 40-character
        // event keeps characters 0 to 31. Sanitizing keeps the length, so the cap still holds
        // afterwards.
        if (!TextUtils.isEmpty(event) && event.length() > 32)
            event = event.substring(0, 32);

        event = sanitizeName(event);
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{}) + event);
        // The key is sanitized only after isTrackable has checked the raw key, so exclusion
        // matches the unsanitized form.
        value = sanitizeName(value);
        // With an empty event only the key is sent; otherwise the key, a decoded separator and the
        // event are joined into one name.
        GameAnalytics.addDesignEvent(TextUtils.isEmpty(event) ? value : value + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -100, new byte[]{}) + event);
        LogHelper.logWarn(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -100, new byte[]{}) + (!TextUtils.isEmpty(event) ? value + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -100, new byte[]{}) + event : value));
    }

    @Override
    public void trackCountEvent(String value, int count) {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{}));
        if (isTrackable(value)) {
            // The int count is widened and sent as the event's numeric value, not as part of its
            // name.
            GameAnalytics.addDesignEvent(value, count);
        }
    }

    @Override
    public void trackValueEvent(String value, long number) {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -100, new byte[]{}));
        if (isTrackable(value)) {
            // Here the number is written into the event name after a decoded separator instead of
            // being sent as a numeric value.
            GameAnalytics.addDesignEvent(value + StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{}) + number);
        }
    }

    @Override
    public void trackDesignEvent(String value, String detail) {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -100, new byte[]{}));
        // detail is ignored; only the key reaches the SDK.
        if (isTrackable(value)) {
            GameAnalytics.addDesignEvent(value);
        }
    }

    @Override
    public void trackEvent(String value, String detail) {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{}));
        // As in trackDesignEvent, detail is not sent.
        if (isTrackable(value)) {
            GameAnalytics.addDesignEvent(value);
        }
    }


    @Override
    public void onInit(Activity activity) {
        LogHelper.logError(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100));
        try {
            String gameKey = AppSettings.getSetting(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100));
            String secretKey = AppSettings.getSetting(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -100, new byte[]{}));

            // Nothing is configured unless both keys are non-empty. initialized is then set before
            // the remaining steps, so it stays true even if one of them throws into the catch
            // below.
            if (!TextUtils.isEmpty(gameKey) && !TextUtils.isEmpty(secretKey)) {
                initialized = true;
                String flavor = AppSettings.getSetting(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -100, new byte[]{}));
                int build = AppSettings.getAppVersion();
                // The app version is appended to the flavor only when it is positive; for example,
                // build 12 adds a separator and 12.
                if (build > 0)
                    flavor += StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100) + build;
                // getPackageInfo can throw NameNotFoundException, which the catch below logs as a
                // warning.
                String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                // The build label (version, separator, flavor) is configured before initialize,
                // since GameAnalytics takes configuration calls before initialization.
                GameAnalytics.configureBuild(version + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100) + flavor);
                GameAnalytics.initialize(activity, gameKey, secretKey);

                // The keys themselves are not written to the log.
                LogHelper.logWarn(LOG_TAG, StringDecoder.decodeWithSeed((byte) -100, new byte[]{}, new byte[]{}));
                LogHelper.logWarn(LOG_TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -100));
            }
        } catch (Exception e) {
            LogHelper.logWarn(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Returns false until onInit has succeeded, and for any key that AnalyticsManager excludes.
     */
    public boolean isTrackable(String key) {
        if (!initialized)
            return false;
        if (AnalyticsManager.isExcluded(key))
            return false;
        else
            return true;
    }
}
