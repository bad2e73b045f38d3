/*
 * Runs one ad-loading pass. It first resets loaders that have reached their failure limit. It then
 * passes a series of gates (rate limit, time validity, deadline, ready flag), and any gate can end
 * the run. In RANKED or SCHEDULED mode it walks the monthly ranking and loads the first named
 * loader that has content and networking enabled, then counts and posts that choice. In other
 * modes it loads the first loader with content in registry order. At most one loader is loaded per
 * run.
 */
package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdLoader;
import app.ads.max.RankedItem;

import build.StringDecoder;

import java.util.ArrayList;

import ralriMex.coCan.direCover.instPlatform;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class SessionRunner implements Runnable {
    /**
     * When false, a run that gets past the gates also sets AdLoader.unforcedRun.
     */
    final boolean force;

    SessionRunner(boolean force) {
        this.force = force;
    }

    @Override
    public void run() {
        for (AdLoader module : AdRegistry.modules.values()) {
            // A loader whose failures have reached its maximum gets its count set to zero and a
            // new load scheduled; for example, with a maximum of 3, a count of 3 or more resets to
            // 0.
            if (module.getFailureCount() >= module.getMaxAttempts()) {
                module.setFailureCount(0);
                module.scheduleNextLoad();
            }
        }

        LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -55));

        // When the limiter refuses, the pass is deferred through runtimeSource instead of being
        // dropped.
        if (!RateLimiter.canProceed()) {
            runtimeSource.scheduleDeferred();
            LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithSeed((byte) -55, new byte[]{}, new byte[]{}));
            return;
        }
        // Because throttled is set to true here, the later throttled check in the ranked branch
        // passes unless the flag is cleared before that check.
        RateLimiter.throttled = true;

        if (!AdRegistry.checkTimeValid()) {
            LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -55));
            return;
        }

        // The run stops while the deadline has not yet passed and goes on only after it has
        // passed.
        if (!AdRegistry.isDeadlinePassed()) {
            LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -55));
            return;
        }

        // A set ready flag ends the run before anything loads.
        if (RateLimiter.ready) {
            LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -55));
            return;
        } else if (!force) {
            AdLoader.unforcedRun = true;
            LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -55, new byte[]{}));
        } else {
            LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -55));
        }

        if (AdRegistry.getSelectMode() == AdPlatformMode.RANKED || AdRegistry.getSelectMode() == AdPlatformMode.SCHEDULED) {
            LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -55, new byte[]{}));

            ArrayList<RankedItem> ranking = AdRegistry.getMonthlyRanking();
            if (RateLimiter.throttled) {
                LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -55) + RateLimiter.throttled);

                for (int i = 0; i < ranking.size(); i++) {
                    RankedItem ranked = ranking.get(i);
                    LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -55) + ranked.getName());

                    try {
                        // Ranked names with no registered loader are skipped, and an exception
                        // from one entry is logged before the walk moves on to the next name.
                        AdLoader module = AdRegistry.modules.get(ranked.getName());
                        if (module != null && module.hasContent() && module.isNetworkEnabled()) {
                            LogHelper.logError(StringDecoder.decodeWithSeed((byte) -55, new byte[]{}, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -55, new byte[]{}));
                            module.decideAndLoad();
                            // Only the loaded entry's counter is incremented, and the return stops
                            // the walk after the first success.
                            ranked.increment();
                            instPlatform.postMessage(StringDecoder.decodeWithSeed((byte) -55, new byte[]{}, new byte[]{}), ranked.getName());
                            return;
                        }
                    } catch (Exception e) {
                        LogHelper.logWarn(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -55), e.getMessage());
                    }
                }
            } else {
                LogHelper.logError(runtimeSource.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -55) + RateLimiter.throttled);
            }
        } else {
            for (AdLoader module : AdRegistry.modules.values()) {
                if (module.hasContent()) {
                    try {
                        LogHelper.logError(StringDecoder.decodeWithSeed((byte) -55, new byte[]{}, new byte[]{}), module.getRequestKey() + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -55, new byte[]{}));
                        module.decideAndLoad();
                        instPlatform.postMessage(StringDecoder.decodeWithSeed((byte) -55, new byte[]{}, new byte[]{}), module.getRequestKey());
                    } catch (NullPointerException e) {
                        LogHelper.logWarn(runtimeSource.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -55, new byte[]{}));
                    } catch (NoClassDefFoundError e) {
                        LogHelper.logWarn(runtimeSource.TAG, StringDecoder.decodeWithSeed((byte) -55, new byte[]{}, new byte[]{}));
                    }
                    // The return is outside the try, so the first loader with content ends the run
                    // even when its load throws one of the caught errors.
                    return;
                }
            }
        }
    }
}
