/*
 * Picks one ad loader to preload or to show, after resetting loaders that hit their attempt limit
 * and applying cooldown or lockout gates. In DISABLED or NONE mode the loaders are tried in
 * weekly-ranking order and the chosen item is counted and saved; in other modes the registry map's
 * iteration order decides. The first loader that qualifies ends the run; if none does, a failure
 * is logged and, unless forced, an event is sent and EventBus.fireAction is called.
 */
package ralriMex.cuPopDatabase.resSt;

import cipher.CipherUtil;

import java.util.ArrayList;

import ralriMex.coCan.direCover.constants.RemoteConfig;
import ralriMex.coCan.direCover.events.EventBus;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

import app.ads.max.AdLoader;
import app.ads.max.RankedItem;

class ItemDispatcher implements Runnable {
    /**
     * forced skips the gates and the failure event, background skips only the gates, and preload
     * looks for ready video to schedule instead of consuming a loaded ad.
     */
    final boolean forced, background, preload;

    ItemDispatcher(boolean forced, boolean background, boolean preload) {
        this.forced = forced; this.background = background; this.preload = preload;
    }

    @Override
    public void run() {
        // A loader at its limit is reset and rescheduled: with 3 failures and 3 max attempts its
        // count goes to 0, while one at 2 failures is left alone.
        for (AdLoader it : AdRegistry.modules.values()) {
            if (it.getFailureCount() >= it.getMaxAttempts()) {
                LogHelper.logWarn(CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95), it.getRequestKey() + CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95));
                it.setFailureCount(0);
                it.scheduleNextLoad();
            }
        }
        AdLoader.parallelShown = false;

        // Unforced foreground calls must pass a gate, the lockout for preloads and the cooldown
        // for shows; a false result ends run before any event is sent.
        if (!this.forced && !this.background) {
            if (this.preload) {
                if (!conMult.checkLockout()) { return; }
            } else {
                if (!conMult.checkCooldown()) { return; }
            }
        }

        ReportingFacade.sendEvent(CipherUtil.decodeWithSeed((byte)95, new byte[]{}, new byte[]{}), null);
        // When either of the first two switches is on, getBoolSetting10 is off and this is not a
        // preload, buildActionList may take the whole request; true stops the search.
        if ((RemoteConfig.getBoolSetting46() || RemoteConfig.getBoolSetting05()) && !RemoteConfig.getBoolSetting10() && !this.preload) {
            if (conMult.buildActionList(forced)) return;
        }
        if (AdRegistry.getSelectMode() == AdPlatformMode.DISABLED || AdRegistry.getSelectMode() == AdPlatformMode.NONE) {
            LogHelper.logError(conMult.TAG, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95));
            ArrayList<RankedItem> ranking = AdRegistry.getWeeklyRanking();
            for (int i = 0; i < ranking.size(); i++) {
                RankedItem item = ranking.get(i);
                LogHelper.logError(conMult.TAG, CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}) + item.getName());

                // Each ranked item is tried in its own try, so an exception from one loader is
                // logged as a warning and the loop moves to the next item.
                try {
                    AdLoader it = AdRegistry.modules.get(item.getName());
                    // With getBoolSetting10 on, any enabled loader is asked to load and counted,
                    // without checking readiness.
                    if (!RemoteConfig.getBoolSetting10()) {
                        if (this.preload) {
                            if (it != null && it.isVideoReady() && it.isNetworkEnabled()) {
                                LogHelper.logError(conMult.TAG, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95) + item.getName() + CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95) + it.isNetworkEnabled());
                                ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), it.getRequestKey());
                                LogHelper.logError(conMult.TAG, CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}) + item.getName() + CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95) + it.isNetworkEnabled());
                                it.scheduleInit();
                                item.increment();
                                AdRegistry.saveRankings();
                                if (!conMult.releaseOnFinish) { AdLoader.markPreloadTime(); }
                                return;
                            }
                        } else {
                            if (it != null && it.isLoaded() && it.isNetworkEnabled()) {
                                ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), it.getRequestKey());
                                // Consuming a loaded ad clears its request and zeroes its last
                                // eCPM before the ranking is bumped and persisted; the lockout
                                // start is stamped only when releaseOnFinish is off.
                                it.clearRequest();
                                it.setLastEcpm(0.0);
                                item.increment();
                                AdRegistry.saveRankings();
                                if (!conMult.releaseOnFinish) { AdLoader.markLockoutStart(); }
                                if (this.forced) { runtimeSource.logFailure(item.getName()); }
                                return;
                            }
                        }
                    } else {
                        if (it != null && it.isNetworkEnabled()) {
                            it.requestLoad();
                            item.increment();
                            AdRegistry.saveRankings();
                            return;
                        }
                    }
                } catch (Exception ex) {
                    LogHelper.logWarn(conMult.TAG, ex.getMessage());
                }
            }
            if (RemoteConfig.getBoolSetting07()) { AdLoader.setLoadingMode(0); }
            // Reached only when no ranked loader qualified; an empty ranking returns here without
            // the failure log or event.
            if (ranking.size() == 0) { return; }
            LogHelper.logError(conMult.TAG, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95));
            if (!this.forced) {
                ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), null);
                EventBus.fireAction();
            }
            return;
        }
        // Outside the ranking modes the same per-branch side effects apply, but no ranking item is
        // incremented and exceptions are not caught.
        for (AdLoader it : AdRegistry.modules.values()) {
            // With getBoolSetting10 on, the first loader visited is asked to load whatever its
            // state, ending the run.
            if (RemoteConfig.getBoolSetting10()) {
                LogHelper.logError(conMult.TAG, CipherUtil.decodeWithSeed((byte)95, new byte[]{}, new byte[]{}) + it.getRequestKey());
                it.requestLoad();
                AdRegistry.saveRankings();
                return;
            }
            if (this.preload) {
                if (it.isVideoReady()) {
                    LogHelper.logError(conMult.TAG, CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}) + it.getRequestKey());
                    it.scheduleInit();
                    AdRegistry.saveRankings();
                    ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), it.getRequestKey());
                    if (!conMult.releaseOnFinish) { AdLoader.markPreloadTime(); }
                    return;
                }
            } else {
                if (it.isLoaded()) {
                    LogHelper.logError(conMult.TAG, CipherUtil.decodeWithSeed((byte)95, new byte[]{}, new byte[]{}) + it.getRequestKey());
                    ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), it.getRequestKey());
                    it.clearRequest();
                    it.setLastEcpm(0.0);
                    AdRegistry.saveRankings();
                    if (!conMult.releaseOnFinish) { AdLoader.markLockoutStart(); }
                    // This branch logs the failure under the request key, while the ranked branch
                    // passes the item name.
                    if (this.forced) { runtimeSource.logFailure(it.getRequestKey()); }
                    return;
                }
            }
        }
        if (RemoteConfig.getBoolSetting07()) { AdLoader.setLoadingMode(0); }
        LogHelper.logError(conMult.TAG, CipherUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)95));
        if (!this.forced) {
            ReportingFacade.sendEvent(CipherUtil.decodeWithSeedAndKey(new byte[]{}, (byte)95, new byte[]{}), null);
            EventBus.fireAction();
        }
    }
}
