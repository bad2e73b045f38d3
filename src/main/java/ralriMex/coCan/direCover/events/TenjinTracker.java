/*
 * Forwards app lifecycle and event-bus traffic to the Tenjin attribution SDK, gated by local
 * settings and remote configuration. init reads the API key and enabled flag, then registers
 * consumers with EventBus. onActivityStarted drives connectSdk, which may schedule an attribution
 * query, and trackRetention, which counts launches spaced by more than the one-day check. All SDK
 * access goes through getSdk, which lazily builds one shared TenjinSDK from the current activity
 * and records the customer id that isActive depends on. State lives in static fields plus counters
 * and timestamps persisted through ConfigFacade.
 */
package ralriMex.coCan.direCover.events;

import static cipher.CipherUtil.decodeWithKeySeed;
import static cipher.CipherUtil.decodeWithSeed;
import static cipher.CipherUtil.decodeWithSeedAndKey;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.tenjin.android.TenjinSDK;

import quataRel.documentAssFlash.editorUi.robuAss;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.coCan.direCover.AppSettings;
import ralriMex.coCan.direCover.protocolEquaPre.immutableEscCo;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.pmbruhg.config.ConfigFacade;

public class TenjinTracker {

    /**
     * Only used to build DAY_MILLIS.
     */
    private static final int MILLIS_PER_SECOND = 1000;

    private static final String LOG_TAG = decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29);

    /**
     * 24*60*60*1000 = 86,400,000 is computed in int, which fits below 2^31, and is then widened to
     * long; isActive compares time since first launch against it.
     */
    public static final long DAY_MILLIS = 24 * 60 * 60 * MILLIS_PER_SECOND;


    /**
     * Each of these is resolved once at class load and serves either as a key into AppSettings,
     * ConfigFacade or RemoteConfig, or as an event name passed to eventWithName.
     */
    public static final String adKey = decodeWithSeed((byte) -29, new byte[]{}, new byte[]{});
    public static final String PURCHASE_KEY = decodeWithSeed((byte) -29, new byte[]{
    }, new byte[]{
    });
    public static final String FIRST_LAUNCH_KEY = decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{});
    public static final String CONNECTED_AT_KEY = decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29);
    public static final String INSTALL_STATE_KEY = decodeWithSeed((byte) -29, new byte[]{}, new byte[]{});
    public static final String ATTRIBUTION_KEY = decodeWithSeed((byte) -29, new byte[]{}, new byte[]{});
    public static final String RETENTION_EVENT = decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{});
    public static final String PURCHASE_EVENT = decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29);
    public static final String DAY_EVENT = decodeWithSeed((byte) -29, new byte[]{}, new byte[]{});
    public static final String SESSION_COUNT_KEY = decodeWithSeed((byte) -29, new byte[]{}, new byte[]{});
    public static final String ON_RESUME_KEY = decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{});
    public static final String ON_PAUSE_KEY = decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{});
    public static final String PURCHASE_TRACK_KEY = decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29);
    public static final String EVENT_TRACK_KEY = decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{});
    public static final String LAUNCH_TIME_KEY = decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29);
    public static final String RETENTION_KEY = decodeWithSeed((byte) -29, new byte[]{}, new byte[]{});
    public static final String LAUNCH_COUNT_KEY = decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{});
    public static final String ENABLED_FLAG_KEY = decodeWithSeed((byte) -29, new byte[]{}, new byte[]{});

    /**
     * Set by init from local settings, then overwritten by every isActive call from remote config.
     */
    private static boolean enabled = false;
    /**
     * getSdk reads this only when it first builds the instance, so changing it afterwards does not
     * affect an existing sdkInstance.
     */
    public static String apiKey = "";


    /**
     * Cached by the first successful getSdk call; nothing in this class resets it.
     */
    public static TenjinSDK sdkInstance = null;

    static boolean initialized = false;
    /**
     * Serves both as the delay before ConnectSdkTask runs and as the minimum gap since
     * lastAttributionTime before attribution is queried.
     */
    private static long attributionDelayMillis = 5000;
    /**
     * Becomes non-zero once connectSdk starts attribution, so later calls in the same process do
     * not schedule it again.
     */
    private static long connectStartTime = 0;
    /**
     * Filled by getSdk; while it is empty, isActive returns false.
     */
    private static String customerId = "";
    /**
     * With the initial 0, the gap computed in scheduleAttribution is the whole epoch time, far
     * above 5000, so the first query is not throttled.
     */
    static long lastAttributionTime = 0;

    /**
     * The API key and enabled flag are read before subscribing. parseBoolean yields false for
     * anything other than "true" in any case, null included.
     */
    public static void init(Application application, boolean isMainProcess) {
        apiKey = AppSettings.getSetting(decodeWithSeed((byte) -29, new byte[]{}, new byte[]{}));

        enabled = Boolean.parseBoolean(AppSettings.getSetting(ENABLED_FLAG_KEY));
        EventBus.subscribeTextEvent(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), new TrackEventConsumer());
        EventBus.subscribeRecord(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), new RevenueEventConsumer());
        EventBus.subscribeData(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), new UngatedEventConsumer());
        EventBus.subscribeCounter(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), new CounterTriggerConsumer());
        EventBus.subscribeFile(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), new OptionalEventConsumer());
        EventBus.subscribeName(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), new GatedEventConsumer());
        EventBus.subscribeIndex(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), new IntegerTriggerConsumer());
        EventBus.subscribeMessage(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), new CustomEventConsumer());
        EventBus.subscribeObject(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), new AdImpressionConsumer());
    }

    public static void onInit(Activity activity, Application application, boolean isMainProcess) {

    }

    /**
     * The SDK must have been built by getSdk, giving a non-empty customerId, before this can
     * return true. Example with firstDayOnly: first launch at T and now T+90,000,000 gives a gap
     * above 86,400,000, so the result is false; a gap of exactly 86,400,000 still passes.
     */
    static boolean isActive(boolean firstDayOnly) {
        enabled = RemoteConfig.getBoolean(ENABLED_FLAG_KEY, false) && !TextUtils.isEmpty(customerId);

        long launchedAt = AppSettings.getFirstLaunchTime();
        if (firstDayOnly)
            return enabled && (System.currentTimeMillis() - launchedAt) <= DAY_MILLIS;
        else
            return enabled;
    }

    /**
     * Gated only by the remote tracking switch and SDK availability, not by isActive. The event is
     * dropped silently when no activity exists to build the SDK.
     */
    public static void trackEvent(String eventName) {
       if(!RemoteConfig.isEventTrackingEnabled())
            return;

        TenjinSDK instance = getSdk();
        if (instance != null) {
            instance.eventWithName(eventName);
        }
    }

    /**
     * connect runs on every call. Attribution is scheduled at most once per process, and only
     * while the stored source is empty.
     */
    public static void connectSdk(Activity activity) {
        try {
            TenjinSDK instance = getSdk();
            if (instance != null) {
                instance.connect();
                // query only once, while nothing is stored yet
                String source = ConfigFacade.getString(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), "");

                LogHelper.logError(LOG_TAG, decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29) + source);
                if (TextUtils.isEmpty(source) && connectStartTime == 0) {
                    connectStartTime = System.currentTimeMillis();
                    // schedules a delayed attribution query
                    scheduleAttribution(instance, activity);
                }
            }
        } catch (Exception e) {
            // getMessage can be null, in which case a null message is logged.
            LogHelper.logWarn(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Returns null while no current activity exists, so events sent before any activity is visible
     * are lost.
     */
    static TenjinSDK getSdk() {
        if (sdkInstance != null)
            return sdkInstance;
        Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            return null;
        }
        try {
            sdkInstance = TenjinSDK.getInstance(activity, apiKey);
            sdkInstance.appendAppSubversion(AppSettings.getAppVersion());
            sdkInstance.setAppStore(TenjinSDK.AppStoreType.googleplay);
            // The same id is given to the SDK, mirrored into customerId for isActive, and passed
            // with the installation id to EventBus.setSession.
            String persistedId = immutableEscCo.poParHierarchy();
            sdkInstance.setCustomerUserId(persistedId);
            customerId = persistedId;
            EventBus.setSession(decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{}), sdkInstance.getAnalyticsInstallationId(), sdkInstance.getCustomerUserId());
            return sdkInstance;
        } catch (Exception e) {
            LogHelper.logWarn(LOG_TAG, e.getMessage());
        }
        return null;
    }

    /**
     * The steps run in order: class probe, null check, posting the retry task, throttle check, and
     * finally the attribution query.
     */
    private static void scheduleAttribution(final TenjinSDK instance, final Activity activity) {
        LogHelper.logError(LOG_TAG, decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29));
        try {
            try {
                String sdkClass = decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29);
                if (!sdkClass.isEmpty()) Class.forName(sdkClass); // a hidden (empty) name names no class to probe
            } catch (ClassNotFoundException e) {
                LogHelper.logTrace(LOG_TAG, decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29));
                return;
            }

            if (instance == null) {

                LogHelper.logTrace(LOG_TAG, decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{}));
                return;
            }

            long now = System.currentTimeMillis();
            long diff = now - lastAttributionTime;

            // new Handler() binds to the calling thread's Looper and throws when that thread has
            // none; the outer catch logs that failure.
            Handler handler = new Handler();
            // The retry is posted before the throttle check, so it runs even when this query is
            // skipped.
            handler.postDelayed(new ConnectSdkTask(activity), attributionDelayMillis);


            // Example: if lastAttributionTime was 1000 ms ago, then 1000 < 5000 and the query is
            // skipped for now.
            if (diff < attributionDelayMillis) {
                LogHelper.logDebug(LOG_TAG, decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{}));

                return;
            }

            instance.getAttributionInfo(new AttributionCallback());

        } catch (Exception e) {
            LogHelper.logWarn(LOG_TAG, e.getMessage());
        }
    }

    /**
     * When AppSettings.isWithinOneDay reports true, a flag is copied into RETENTION_KEY and the
     * method returns without counting. Otherwise the launch count is incremented. Only the step to
     * 2 may fire the retention event, and once the count reaches 2 every later call returns early.
     */
    private static void trackRetention(Activity activity) {
        try {

            Long launchTime = ConfigFacade.getLong(LAUNCH_TIME_KEY, 0L);

            // The default is 1, so the first counted launch moves the count to 2.
            int launchCount = ConfigFacade.getInt(LAUNCH_COUNT_KEY, 1);
            if (launchCount >= 2) {
                LogHelper.logWarn(LOG_TAG, decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{}));
                return;
            }

            Long currentLaunchTime = System.currentTimeMillis();
            // On the first call the current time is stored, so the check below then compares now
            // with now.
            if (launchTime == 0) {
                ConfigFacade.putLong(LAUNCH_TIME_KEY, currentLaunchTime);
                launchTime = currentLaunchTime;
            }
            if (AppSettings.isWithinOneDay(currentLaunchTime, launchTime)) {
                LogHelper.logWarn(LOG_TAG, decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29));
                ConfigFacade.putBoolean(RETENTION_KEY, ConfigFacade.getBoolean(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), false));

                return;
            }


            LogHelper.logWarn(LOG_TAG, decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29));

            launchCount++;
            if (launchCount == 2) {
                // The event needs both the stored flag and an exact match between the adKey
                // setting and the expected value.
                if (ConfigFacade.getBoolean(RETENTION_KEY, false) && decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29).equals(AppSettings.getSetting(adKey))) {
                    LogHelper.logWarn(LOG_TAG, decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{}));
                    TenjinSDK instance = getSdk();
                    if (instance != null) {
                        getSdk().eventWithName(RETENTION_EVENT);
                    }
                    LogHelper.logError(LOG_TAG, decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{}));
                }
            }
            // The count and time are stored even when no event was sent, so the retention event is
            // attempted only once.
            ConfigFacade.putInt(LAUNCH_COUNT_KEY, launchCount);
            ConfigFacade.putLong(LAUNCH_TIME_KEY, currentLaunchTime);
        } catch (Exception e) {
            LogHelper.logWarn(LOG_TAG, e.getMessage());
        }
    }


    /**
     * Trace with the counter unset: 1 becomes 2, then 2 becomes 3, then at 3 the events are tried
     * and 4 is stored. From then on each call returns at the >3 check without writing, so the
     * counter stays at 4.
     */
    public static void trackSessionCount() {
        try {

            int sessionCount = ConfigFacade.getInt(SESSION_COUNT_KEY, 1);

            LogHelper.logWarn(LOG_TAG, decodeWithSeed((byte) -29, new byte[]{}, new byte[]{}) + sessionCount);
            if (sessionCount > 3) {
                LogHelper.logWarn(LOG_TAG, decodeWithSeed((byte) -29, new byte[]{}, new byte[]{}));
                return;
            }
            if (sessionCount == 3) {
                LogHelper.logWarn(LOG_TAG, decodeWithSeed((byte) -29, new byte[]{}, new byte[]{}));
                if (decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29).equals(AppSettings.getSetting(PURCHASE_KEY))) {
                    TenjinSDK instance = getSdk();
                    if (instance != null) {
                        getSdk().eventWithName(PURCHASE_EVENT);
                    }
                    LogHelper.logWarn(LOG_TAG, decodeWithSeed((byte) -29, new byte[]{}, new byte[]{}));
                }

                // The day event also requires isCheckedToday, a stored flag and a match on the
                // FIRST_LAUNCH_KEY setting.
                if (AppSettings.isCheckedToday()) {
                    LogHelper.logWarn(LOG_TAG, decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{}) + ConfigFacade.getBoolean(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), false));
                    if (ConfigFacade.getBoolean(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29), false) && decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29).equals(AppSettings.getSetting(FIRST_LAUNCH_KEY))) {
                        TenjinSDK instance = getSdk();
                        if (instance != null) {
                            getSdk().eventWithName(DAY_EVENT);
                        }
                        LogHelper.logWarn(LOG_TAG, decodeWithSeedAndKey(new byte[]{}, (byte) -29, new byte[]{}));
                    }
                }
            }
            ConfigFacade.putInt(SESSION_COUNT_KEY, sessionCount + 1);
        } catch (Exception e) {
            LogHelper.logWarn(LOG_TAG, e.getMessage());

        }
    }


    public static void onActivityPaused(Activity activity) {
    }

    public static void onActivityResumed(Activity activity) {
    }

    /**
     * connectSdk runs first and builds the shared SDK through getSdk, so trackRetention can reuse
     * it for its event.
     */
    public static void onActivityStarted(Activity activity) {
        connectSdk(activity);

        trackRetention(activity);
    }

    /**
     * Proceeds only when the install-state setting equals the expected value, and it is not gated
     * by RemoteConfig. The quantity is fixed at 1, and the other RevenueEvent fields go to
     * transaction as they are.
     */
    public static void trackPurchase(RevenueEvent model) {
        if (!decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29).equals(AppSettings.getSetting(INSTALL_STATE_KEY))) {
            LogHelper.logDebug(decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29));
            return;
        }


        LogHelper.logWarn(decodeWithSeed((byte) -29, new byte[]{}, new byte[]{}));
        TenjinSDK sdk = getSdk();
        if (sdk != null) {
            sdk.transaction(model.adUnitId, model.currency, 1, model.revenue, model.adType, model.receipt);
        }
    }

    /**
     * The name is logged before the remote gate, so it appears in the log even when the event is
     * dropped; after that the behaviour matches trackEvent.
     */
    public static void trackCustomEvent(String eventName) {
        LogHelper.logError(LOG_TAG, decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -29) + eventName);

        if(!RemoteConfig.isEventTrackingEnabled())
            return;

        TenjinSDK instance = getSdk();
        if (instance != null) {
            instance.eventWithName(eventName);
        }
    }

}
