/*
 * Counts user actions such as levels, stages, visits, shares, clicks and purchases, stores each
 * count through ConfigFacade under its key, and announces changes through EventBus. init loads
 * every counter and both reward flags, then runs one pass of reward and day checks. The level and
 * stage methods raise their count and grant a one-time reward once both the launch count and their
 * own count pass a threshold. They also send a milestone message for certain exact counts through
 * EventBus and ReportingFacade. The other record methods only raise, save and fire their own
 * count.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringCodec;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ralriMex.coCan.direCover.events.EventBus;
import ralriMex.coCan.direCover.instPlatform;
import ralriMex.coCan.direCover.AppSettings;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.pmbruhg.config.ConfigFacade;

public class UsageTracker {
    private static final String TAG = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    /**
     * Keys under which counts and flags are kept in ConfigFacade; the MSG_ constants below are the
     * milestone messages passed to EventBus and ReportingFacade.
     */
    public static final String KEY_STAGE_COUNT = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String KEY_CLICK_COUNT = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String KEY_COUNT_A = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String KEY_COUNT_B = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String KEY_DAY_STREAK = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String KEY_LEVEL_COUNT = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String KEY_LEVEL_REWARD_SENT = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String KEY_STAGE_REWARD_SENT = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String KEY_SHARE_COUNT = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String KEY_PURCHASE_COUNT = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String KEY_TIME_KEY = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String KEY_VISIT_COUNT = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String MSG_DAY_1 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_DAY_2 = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String MSG_DAY_6 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_LEVEL_1 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_LEVEL_2 = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String MSG_LEVEL_3 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_LEVEL_5 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_LEVEL_REWARD = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String MSG_STAGE_REWARD = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_STAGE_10 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_STAGE_5 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_STAGE_7 = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    /**
     * Held weakly so the tracker, reached through a static holder, does not keep an Activity from
     * being collected; stays null until init accepts a context.
     */
    private WeakReference<Context> appContext;
    /**
     * In-memory copies of stored counts; init loads each one, and it is written back through
     * ConfigFacade every time it changes.
     */
    private int stageCount = 0;
    private int clickCount = 0;
    private int countA = 0;
    private int countB = 0;
    /**
     * Set once by init; it blocks a second load and gates the level and stage messages.
     */
    private boolean initialized = false;
    private int levelCount = 0;
    /**
     * These mirror the stored flags, and each is set together with its stored copy, so each reward
     * is granted at most once.
     */
    private boolean levelRewardSent = false;
    private boolean stageRewardSent = false;
    private int shareCount = 0;
    /**
     * Limits runDailyChecks to one pass for this instance.
     */
    private boolean started = false;
    private int visitCount = 0;

    /**
     * Returns the instance held by SingletonHolder, whose constructor tries to initialize from the
     * current Activity.
     */
    public static UsageTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Initializes at once when instPlatform has a current Activity; otherwise it only logs, and
     * init must be called with a Context before level and stage messages can be sent.
     */
    UsageTracker() {
        Activity currentActivity = instPlatform.getActivity();
        if (currentActivity != null) {
            init(currentActivity);
        } else {
            LogHelper.logTrace(StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{}), StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}));
        }
    }

    public void init(Context context) {
        // A second call or a null context is ignored after a warning, so counts are never reloaded
        // over values that changed after the first load.
        if (this.initialized || context == null) {
            LogHelper.logWarn(StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{}));
            return;
        }
        this.appContext = new WeakReference<>(context);
        this.levelCount = ConfigFacade.getInt(KEY_LEVEL_COUNT, 0);
        this.stageCount = ConfigFacade.getInt(KEY_STAGE_COUNT, 0);
        this.clickCount = ConfigFacade.getInt(KEY_CLICK_COUNT, 0);
        this.visitCount = ConfigFacade.getInt(KEY_VISIT_COUNT, 0);
        this.shareCount = ConfigFacade.getInt(KEY_SHARE_COUNT, 0);
        this.countA = ConfigFacade.getInt(KEY_COUNT_A, 0);
        this.countB = ConfigFacade.getInt(KEY_COUNT_B, 0);
        this.levelRewardSent = ConfigFacade.getBoolean(KEY_LEVEL_REWARD_SENT, false);
        this.stageRewardSent = ConfigFacade.getBoolean(KEY_STAGE_REWARD_SENT, false);
        this.initialized = true;
        // The launch count is read here only for the log line; the reward checks read it again
        // themselves.
        int totalLaunches = AppSettings.getLaunchCount();
        LogHelper.logError(TAG, String.format(Locale.CHINA, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88), totalLaunches, this.levelCount, this.stageCount, this.levelRewardSent, this.stageRewardSent));
        // Runs the launch-time checks with the counts just loaded; for example, a user whose
        // levelCount is 3 gets the level reward on the second launch without a new level event.
        runDailyChecks();
    }

    public void recordCountA() {
        LogHelper.logError(TAG, StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{}));
        this.countA++;
        ConfigFacade.putInt(KEY_COUNT_A, this.countA);
        // Fires the new total, so listeners see 1 after the first call on an empty store.
        EventBus.fireCount(this.countA);
    }

    public void showLevelMessage() {
        // The count is raised and saved before the initialization check, so a call made before
        // init still raises the stored level count but sends no reward or message.
        this.levelCount++;
        ConfigFacade.putInt(KEY_LEVEL_COUNT, this.levelCount);
        if (!this.initialized || this.appContext == null) {
            LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88));
            return;
        }
        // The reward check runs first, so on the call that makes levelCount 2 on the second or a
        // later launch, the level reward goes out before MSG_LEVEL_2.
        tryLevelReward();
        String message = "";
        // Only the exact counts 1, 2, 3 and 5 have a message; 4 and anything above 5 only log the
        // count and leave message empty, so nothing is sent.
        if (this.levelCount == 1) {
            message = MSG_LEVEL_1;
        } else if (this.levelCount == 2) {
            message = MSG_LEVEL_2;
        } else if (this.levelCount == 3) {
            message = MSG_LEVEL_3;
        } else if (this.levelCount == 5) {
            message = MSG_LEVEL_5;
        } else {
            LogHelper.logError(TAG, StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}) + this.levelCount);
        }
        if (!TextUtils.isEmpty(message)) {
            // Each milestone goes both to EventBus, by way of sendCode, and to ReportingFacade.
            sendCode(message);
            ReportingFacade.sendEvent(message, "");
        }
    }

    public void showStageMessage() {
        this.stageCount++;
        ConfigFacade.putInt(KEY_STAGE_COUNT, this.stageCount);
        // Unlike the level path, the stage count is fired through EventBus on every call, even
        // before init.
        EventBus.fireCounter(this.stageCount);
        if (!this.initialized || this.appContext == null) {
            LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88));
            return;
        }
        // On the call that reaches 5 stages on a later launch, the reward and MSG_STAGE_5 both go
        // out, with the reward first.
        tryStageReward();
        String message = "";
        // Messages exist only for the counts 5, 7 and 10; the 6th or 11th call, for example, only
        // logs.
        if (this.stageCount == 5) {
            message = MSG_STAGE_5;
        } else if (this.stageCount == 7) {
            message = MSG_STAGE_7;
        } else if (this.stageCount == 10) {
            message = MSG_STAGE_10;
        } else {
            LogHelper.logError(TAG, StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}) + this.stageCount);
        }
        if (!TextUtils.isEmpty(message)) {
            sendCode(message);
            ReportingFacade.sendEvent(message, "");
        }
    }

    public void recordVisit() {
        LogHelper.logError(TAG, StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}));
        this.visitCount++;
        ConfigFacade.putInt(KEY_VISIT_COUNT, this.visitCount);
        EventBus.fireSize(this.visitCount);
    }

    public void recordShare() {
        LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88));
        this.shareCount++;
        LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88) + this.shareCount);
        ConfigFacade.putInt(KEY_SHARE_COUNT, this.shareCount);
        EventBus.fireCode(this.shareCount);
    }

    public void recordCountB() {
        LogHelper.logError(TAG, StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}));
        this.countB++;
        ConfigFacade.putInt(KEY_COUNT_B, this.countB);
        EventBus.fireIndex(this.countB);
        // Each countB event also counts as a level, so it can trigger the level reward and the
        // level milestone messages.
        showLevelMessage();
    }

    public void recordClick() {
        LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88));
        this.clickCount++;
        ConfigFacade.putInt(KEY_CLICK_COUNT, this.clickCount);
        LogHelper.logError(TAG, StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}));
        EventBus.fireLevel(this.clickCount);
    }

    public void recordPurchase(String productId) {
        LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88) + productId);
        // A null or empty id stops after the log line, so nothing is fired or counted.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        EventBus.fireMessage(productId);
        // The purchase count is read from ConfigFacade on each call rather than kept in a field,
        // so it continues from the stored value even if init never ran.
        int purchaseCount = ConfigFacade.getInt(KEY_PURCHASE_COUNT, 0) + 1;
        LogHelper.logError(TAG, StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{}) + purchaseCount);
        ConfigFacade.putInt(KEY_PURCHASE_COUNT, purchaseCount);
        // Only the first three purchases fire a text event, each a different one; from the fourth
        // on, only the stored count grows.
        switch (purchaseCount) {
            case 1:
                EventBus.fireTextEvent(StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}));
                return;
            case 2:
                EventBus.fireTextEvent(StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{}));
                return;
            case 3:
                EventBus.fireTextEvent(StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{}));
                return;
            default:
                return;
        }
    }

    /**
     * Called only from init; started keeps it to one pass per instance.
     */
    private void runDailyChecks() {
        if (!this.started) {
            this.started = true;
            tryLevelReward();
            tryStageReward();
            showDayMessage();
        }
    }

    // Grants the one-time reward once the app has been launched at least twice and enough stages were shown
    private void tryStageReward() {
        int totalLaunches = AppSettings.getLaunchCount();
        // A user who reached 5 stages during the first launch gets this reward from init on the
        // second launch.
        if (!this.stageRewardSent && totalLaunches >= 2 && this.stageCount >= 5) {
            sendCode(MSG_STAGE_REWARD);
            ReportingFacade.sendEvent(MSG_STAGE_REWARD, "");
            // The in-memory flag and the stored flag are set together, so later calls and later
            // loads in init both skip the reward.
            this.stageRewardSent = true;
            ConfigFacade.putBoolean(KEY_STAGE_REWARD_SENT, true);
            LogHelper.logError(TAG, MSG_STAGE_REWARD);
        }
    }

    // Grants the one-time reward once the app has been launched at least twice and enough levels were shown
    private void tryLevelReward() {
        int totalLaunches = AppSettings.getLaunchCount();
        // The level threshold is 2 while the stage threshold is 5, and both need at least two
        // launches.
        if (!this.levelRewardSent && totalLaunches >= 2 && this.levelCount >= 2) {
            sendCode(MSG_LEVEL_REWARD);
            ReportingFacade.sendEvent(MSG_LEVEL_REWARD, "");
            this.levelRewardSent = true;
            ConfigFacade.putBoolean(KEY_LEVEL_REWARD_SENT, true);
            LogHelper.logError(TAG, MSG_LEVEL_REWARD);
        }
    }

    private void showDayMessage() {
        int dayStreak = ConfigFacade.getInt(KEY_DAY_STREAK, 0);
        // Whole days since first launch come from integer division of the elapsed milliseconds by
        // 86400000; for example, 30 hours gives 108000000 / 86400000 = 1, and 47 hours still gives
        // 1.
        long daysSinceFirstLaunch = (System.currentTimeMillis() - AppSettings.getFirstLaunchTime()) / 86400000L;
        // Each branch stores its day plus one, so its message fires only once. A later day still
        // fires if earlier ones were missed: a streak of 0 on day 6 sends MSG_DAY_6 and stores 7.
        // Days other than 1, 2 and 6 send nothing.
        if (daysSinceFirstLaunch == 1 && dayStreak < 2) {
            reportCode(MSG_DAY_1);
            ReportingFacade.sendEvent(MSG_DAY_1, "");
            ConfigFacade.putInt(KEY_DAY_STREAK, 2);
        } else if (daysSinceFirstLaunch == 2 && dayStreak < 3) {
            reportCode(MSG_DAY_2);
            ReportingFacade.sendEvent(MSG_DAY_2, "");
            ConfigFacade.putInt(KEY_DAY_STREAK, 3);
        } else if (daysSinceFirstLaunch == 6 && dayStreak < 7) {
            reportCode(MSG_DAY_6);
            ReportingFacade.sendEvent(MSG_DAY_6, "");
            ConfigFacade.putInt(KEY_DAY_STREAK, 7);
        }
    }

    private String formatDate(long timeMillis) {
        return new SimpleDateFormat(StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88), Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Level and stage milestones and rewards go to EventBus through fireName.
     */
    private void sendCode(String str) {
        EventBus.fireName(str);
    }

    /**
     * Day messages go through fireFile instead of fireName.
     */
    private void reportCode(String str) {
        EventBus.fireFile(str);
    }
}
