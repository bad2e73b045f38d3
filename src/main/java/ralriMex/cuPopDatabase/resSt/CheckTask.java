/*
 * Picks at most one ad module per run and hands it to the owning StartupGate through
 * showCandidate, along with a flag that says which set of readiness checks it passed. A remote
 * boolean setting skips the choice entirely and only refreshes the rewarded notifier. In IDLE or
 * PAUSED select mode the choice follows AdRegistry's weekly ranking and bumps the chosen item's
 * counter. In any other mode it takes the first registry module that passes a looser test.
 */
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
            // When this setting is on, no module is chosen at all. The notifier is refreshed only
            // if one exists.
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
                ArrayList<RankedItem> ranking = AdRegistry.getWeeklyRanking();

                for (int i = 0; i < ranking.size(); i++) {
                    RankedItem item = ranking.get(i);
                    try {
                        // The ranked item's name is the key into AdRegistry.modules, so a name
                        // with no registered module gives null and that item is passed over.
                        AdManager module = AdRegistry.modules.get(item.getName());
                        if (dotStatement.isManifestLocked()) {
                            if (module != null && module.isLaunchReady() && module.isDismissing() && module.isNetworkEnabled()) {
                                owner.showCandidate(module, true);
                                // The count rises only after showCandidate returns. A throw from
                                // it is caught below, leaves the count unchanged and moves on to
                                // the next item.
                                item.increment();
                                return;
                            }
                        } else {
                            if (module != null && module.isAttached() && module.isClickable() && module.isNetworkEnabled()) {
                                owner.showCandidate(module, false);
                                item.increment();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        LogHelper.logWarn(StartupGate.TAG, e.getMessage());
                    }
                }
                // The warning fires only for an empty ranking. A non-empty ranking where nothing
                // qualifies ends with nothing shown and no log.
                if (ranking.size() == 0)
                    LogHelper.logWarn(StartupGate.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 94, new byte[]{}));
            } else {
                // Show the first module that qualifies, in map order
                for (AdManager module : AdRegistry.modules.values()) {
                    // Unlike the ranked path, this one skips the network-enabled check and touches
                    // no counter. Its exceptions are not caught, so they leave run.
                    if (dotStatement.isManifestLocked()) {
                        if (module == null || !module.isDismissing()) continue;
                        owner.showCandidate(module, true);
                        return;
                    } else {
                        if (module == null || !module.isClickable()) continue;
                        owner.showCandidate(module, false);
                        return;
                    }
                }
            }
        }
}
