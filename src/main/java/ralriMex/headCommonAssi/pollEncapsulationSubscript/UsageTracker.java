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
    public static final String KEY_ACTION_COUNT = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String KEY_CLICK_COUNT = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String KEY_COUNT_A = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String KEY_COUNT_B = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String KEY_DAY_STREAK = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String KEY_LAUNCH_COUNT = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String KEY_REWARD_FLAG_A = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String KEY_REWARD_FLAG_B = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String KEY_SHARE_COUNT = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String KEY_SHARE_TIMES = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String KEY_TIME_KEY = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String KEY_VISIT_COUNT = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String MSG_DAY_1 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_DAY_2 = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String MSG_DAY_6 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_LEVEL_1 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_LEVEL_2 = StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{});
    public static final String MSG_LEVEL_3 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_LEVEL_5 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_REWARD_A = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    public static final String MSG_REWARD_B = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_STAGE_10 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_STAGE_5 = StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88);
    public static final String MSG_STAGE_7 = StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{});
    private WeakReference<Context> appContext;
    private int actionCount = 0;
    private int clickCount = 0;
    private int countA = 0;
    private int countB = 0;
    private boolean initialized = false;
    private int launchCount = 0;
    private boolean rewardA = false;
    private boolean rewardB = false;
    private int shareCount = 0;
    private boolean started = false;
    private int visitCount = 0;

    public static UsageTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    UsageTracker() {
        Activity currentActivity = instPlatform.getActivity();
        if (currentActivity != null) {
            init(currentActivity);
        } else {
            LogHelper.logTrace(StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{}), StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}));
        }
    }

    public void init(Context context) {
        if (this.initialized || context == null) {
            LogHelper.logWarn(StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{}));
            return;
        }
        this.appContext = new WeakReference<>(context);
        this.launchCount = ConfigFacade.getInt(KEY_LAUNCH_COUNT, 0);
        this.actionCount = ConfigFacade.getInt(KEY_ACTION_COUNT, 0);
        this.clickCount = ConfigFacade.getInt(KEY_CLICK_COUNT, 0);
        this.visitCount = ConfigFacade.getInt(KEY_VISIT_COUNT, 0);
        this.shareCount = ConfigFacade.getInt(KEY_SHARE_COUNT, 0);
        this.countA = ConfigFacade.getInt(KEY_COUNT_A, 0);
        this.countB = ConfigFacade.getInt(KEY_COUNT_B, 0);
        this.rewardA = ConfigFacade.getBoolean(KEY_REWARD_FLAG_A, false);
        this.rewardB = ConfigFacade.getBoolean(KEY_REWARD_FLAG_B, false);
        this.initialized = true;
        int totalLaunches = AppSettings.getLaunchCount();
        LogHelper.logError(TAG, String.format(Locale.CHINA, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88), new Object[]{Integer.valueOf(totalLaunches), Integer.valueOf(this.launchCount), Integer.valueOf(this.actionCount), Boolean.valueOf(this.rewardA), Boolean.valueOf(this.rewardB)}));
        runDailyChecks();
    }

    public void recordCountA() {
        LogHelper.logError(TAG, StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{}));
        this.countA++;
        ConfigFacade.hasInt(KEY_COUNT_A, this.countA);
        EventBus.fireCount(this.countA);
    }

    public void showLevelMessage() {
        this.launchCount++;
        ConfigFacade.hasInt(KEY_LAUNCH_COUNT, this.launchCount);
        if (!this.initialized || this.appContext == null) {
            LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88));
            return;
        }
        tryCountReward();
        String message = "";
        if (this.launchCount == 1) {
            message = MSG_LEVEL_1;
        } else if (this.launchCount == 2) {
            message = MSG_LEVEL_2;
        } else if (this.launchCount == 3) {
            message = MSG_LEVEL_3;
        } else if (this.launchCount == 5) {
            message = MSG_LEVEL_5;
        } else {
            LogHelper.logError(TAG, StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}) + this.launchCount);
        }
        if (!TextUtils.isEmpty(message)) {
            sendCode(message);
            ReportingFacade.sendEvent(message, "");
        }
    }

    public void showStageMessage() {
        this.actionCount++;
        ConfigFacade.hasInt(KEY_ACTION_COUNT, this.actionCount);
        EventBus.fireCounter(this.actionCount);
        if (!this.initialized || this.appContext == null) {
            LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88));
            return;
        }
        tryLaunchReward();
        String message = "";
        if (this.actionCount == 5) {
            message = MSG_STAGE_5;
        } else if (this.actionCount == 7) {
            message = MSG_STAGE_7;
        } else if (this.actionCount == 10) {
            message = MSG_STAGE_10;
        } else {
            LogHelper.logError(TAG, StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}) + this.actionCount);
        }
        if (!TextUtils.isEmpty(message)) {
            sendCode(message);
            ReportingFacade.sendEvent(message, "");
        }
    }

    public void recordVisit() {
        LogHelper.logError(TAG, StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}));
        this.visitCount++;
        ConfigFacade.hasInt(KEY_VISIT_COUNT, this.visitCount);
        EventBus.fireSize(this.visitCount);
    }

    public void recordShare() {
        LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88));
        this.shareCount++;
        LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88) + this.shareCount);
        ConfigFacade.hasInt(KEY_SHARE_COUNT, this.shareCount);
        EventBus.fireCode(this.shareCount);
    }

    public void recordCountB() {
        LogHelper.logError(TAG, StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}));
        this.countB++;
        ConfigFacade.hasInt(KEY_COUNT_B, this.countB);
        EventBus.fireIndex(this.countB);
        showLevelMessage();
    }

    public void recordCountC() {
        LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88));
        this.clickCount++;
        ConfigFacade.hasInt(KEY_CLICK_COUNT, this.clickCount);
        LogHelper.logError(TAG, StringCodec.decodeKeyFirst((byte) -88, new byte[]{}, new byte[]{}));
        EventBus.fireLevel(this.clickCount);
    }

    public void handleResult(String keyword) {
        LogHelper.logError(TAG, StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88) + keyword);
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        EventBus.fireMessage(keyword);
        int times = ConfigFacade.getInt(KEY_SHARE_TIMES, 0) + 1;
        LogHelper.logError(TAG, StringCodec.decodeKeyMiddle(new byte[]{}, (byte) -88, new byte[]{}) + times);
        ConfigFacade.hasInt(KEY_SHARE_TIMES, times);
        switch (times) {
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

    private void runDailyChecks() {
        if (!this.started) {
            this.started = true;
            tryCountReward();
            tryLaunchReward();
            showDayMessage();
        }
    }

    // Grants the one-time reward once the app has been launched at least twice and enough stages were shown
    private void tryLaunchReward() {
        int totalLaunches = AppSettings.getLaunchCount();
        if (!this.rewardB && totalLaunches >= 2 && this.actionCount >= 5) {
            sendCode(MSG_REWARD_B);
            ReportingFacade.sendEvent(MSG_REWARD_B, "");
            this.rewardB = true;
            ConfigFacade.hasBoolean(KEY_REWARD_FLAG_B, true);
            LogHelper.logError(TAG, MSG_REWARD_B);
        }
    }

    // Grants the one-time reward once the app has been launched at least twice and enough levels were shown
    private void tryCountReward() {
        int totalLaunches = AppSettings.getLaunchCount();
        if (!this.rewardA && totalLaunches >= 2 && this.launchCount >= 2) {
            sendCode(MSG_REWARD_A);
            ReportingFacade.sendEvent(MSG_REWARD_A, "");
            this.rewardA = true;
            ConfigFacade.hasBoolean(KEY_REWARD_FLAG_A, true);
            LogHelper.logError(TAG, MSG_REWARD_A);
        }
    }

    private void showDayMessage() {
        int dayStreak = ConfigFacade.getInt(KEY_DAY_STREAK, 0);
        long daysSinceFirstLaunch = (System.currentTimeMillis() - AppSettings.getFirstLaunchTime()) / 86400000L;
        if (daysSinceFirstLaunch == 1 && dayStreak < 2) {
            reportCode(MSG_DAY_1);
            ReportingFacade.sendEvent(MSG_DAY_1, "");
            ConfigFacade.hasInt(KEY_DAY_STREAK, 2);
        } else if (daysSinceFirstLaunch == 2 && dayStreak < 3) {
            reportCode(MSG_DAY_2);
            ReportingFacade.sendEvent(MSG_DAY_2, "");
            ConfigFacade.hasInt(KEY_DAY_STREAK, 3);
        } else if (daysSinceFirstLaunch == 6 && dayStreak < 7) {
            reportCode(MSG_DAY_6);
            ReportingFacade.sendEvent(MSG_DAY_6, "");
            ConfigFacade.hasInt(KEY_DAY_STREAK, 7);
        }
    }

    private String formatDate(long timeMillis) {
        return new SimpleDateFormat(StringCodec.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -88), Locale.getDefault()).format(new Date(timeMillis));
    }

    private void sendCode(String str) {
        EventBus.fireName(str);
    }

    private void reportCode(String str) {
        EventBus.fireFile(str);
    }
}
