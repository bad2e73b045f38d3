/*
 * Picks the highest positive score across every eligible ad loader and every step, then hands the
 * winning loader to that step's onSelected callback. Each step is joined first. Then each loader
 * in AdRegistry.modules is scored by every step's scorer, and the non-negative scores are appended
 * to a comparison string that is sent as one event under the given tag. A second event records the
 * winner before its callback runs.
 */
package ralriMex.cuPopDatabase.resSt;

import decoder.StringDecoder;

import java.util.Iterator;

import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

import app.ads.max.AdLoader;

public class OfferSelector {
    private static final String TAG = StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -86, new byte[]{});

    public static boolean selectBestOffer(AdStep[] steps, String tag) {
        AdLoader bestLoader = null;
        double bestEcpm = -1;
        String comparison = "";
        AdStep bestStep = null;
        LogHelper.logDebug(TAG, StringDecoder.decodeWithSeed((byte) -86, new byte[]{}, new byte[]{}));
        // join is called on every step before any loader is scored, so scoring starts only after
        // each join has returned.
        for (AdStep step : steps) {
            step.join();
        }
        Iterator<AdLoader> iterator = AdRegistry.modules.values().iterator();
        while (iterator.hasNext()) {
            AdLoader loader = iterator.next();
            // Null and ineligible loaders are skipped and leave no trace in the comparison string.
            if (loader == null || !loader.isEligible()) continue;
            double score;
            AdStep[] stepArray = steps;
            int stepCount = stepArray.length;
            int index = 0;
            while (index < stepCount) {
                AdStep step = stepArray[index];
                score = step.scorer.apply(loader);
                LogHelper.logDebug(TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -86) + loader.getRequestKey() + " " + step.label + StringDecoder.decodeWithSeed((byte) -86, new byte[]{}, new byte[]{}) + score);
                // Negative scores are left out of the comparison. A score of exactly zero is
                // recorded but can never win, because the winner needs a score above 0. Ties keep
                // the first pair found: if two steps both score 2.0, the earlier step stays
                // selected.
                if (!(score < 0)) {
                    comparison += loader.getRequestKey();
                    comparison += StringDecoder.decodeWithSeed((byte) -86, new byte[]{}, new byte[]{}) + step.label + StringDecoder.decodeWithSeed((byte) -86, new byte[]{}, new byte[]{}) + score + StringDecoder.decodeWithSeed((byte) -86, new byte[]{}, new byte[]{});
                    if (score > bestEcpm && score > 0) {
                        bestEcpm = score;
                        bestLoader = loader;
                        bestStep = step;
                    }
                }
                ++index;
            }
        }
        // This event is sent even when nothing wins, and it carries an empty string if no score
        // was recorded.
        ReportingFacade.sendEvent(tag, comparison);
        if (bestLoader != null && bestStep != null) {
            LogHelper.logDebug(TAG, StringDecoder.decodeWithSeed((byte) -86, new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -86, new byte[]{}) + bestLoader.getRequestKey() + " " + bestStep.label);
            // The winner's score is computed again by its scorer for the report, rather than taken
            // from bestEcpm.
            double selectedScore = bestStep.scorer.apply(bestLoader);
            ReportingFacade.sendEvent(tag + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -86, new byte[]{}), bestLoader.getRequestKey() + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -86, new byte[]{}) + bestStep.label + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -86, new byte[]{}) + selectedScore);
            bestStep.onSelected.accept(bestLoader);
            return true;
        }

        // False means no loader scored above zero, so no onSelected callback ran.
        return false;
    }
}
