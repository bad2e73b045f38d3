package ralriMex.cuPopDatabase.resSt;

import app.build.StringDecoder;

import java.util.ArrayList;

import ralriMex.coCan.direCover.dataScheduleExp.dotStatement;
import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdManager;
import app.ads.max.RankedItem;

class CheckTask implements Runnable {
    final StartupGate owner;
    CheckTask(StartupGate owner) {
        this.owner = owner;
    }
    @Override
        public void run() {
            LogHelper.logError(StartupGate.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 94, new byte[]{}));
            if (RemoteConfig.getBoolSetting20()) {
                LogHelper.logDebug(StartupGate.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 94));
                if (AdManager.getRewardedNotifier() != null) {
                    AdManager.getRewardedNotifier().refresh();
                }
                return;
            }
            if (AdRegistry.getSelectMode() == AdPlatformMode.IDLE || AdRegistry.getSelectMode() == AdPlatformMode.PAUSED) {
                // Walk the ranked list and show the first module that qualifies
                LogHelper.logError(StartupGate.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 94));
                ArrayList<RankedItem> keys = AdRegistry.getWeeklyRanking();

                for (int i = 0; i < keys.size(); i++) {
                    RankedItem k = keys.get(i);
                    try {
                        AdManager s = AdRegistry.modules.get(k.getName());
                        if (dotStatement.isManifestLocked()) {
                            if (s != null && s.isLaunchReady() && s.isDismissing() && s.isNetworkEnabled()) {
                                owner.showCandidate(s, true);
                                k.increment();
                                return;
                            }
                        } else {
                            if (s != null && s.isAttached() && s.isClickable() && s.isNetworkEnabled()) {
                                owner.showCandidate(s, false);
                                k.increment();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.logWarn(StartupGate.TAG, e.getMessage());
                    }
                }
                if (keys.size() == 0)
                    LogHelper.logWarn(StartupGate.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 94, new byte[]{}));
            } else {
                // Show the first module that qualifies, in map order
                for (AdManager s : AdRegistry.modules.values()) {
                    if (dotStatement.isManifestLocked()) {
                        if (s == null || !s.isDismissing()) continue;
                        owner.showCandidate(s, true);
                        return;
                    } else {
                        if (s == null || !s.isClickable()) continue;
                        owner.showCandidate(s, false);
                        return;
                    }
                }
            }
        }
}
