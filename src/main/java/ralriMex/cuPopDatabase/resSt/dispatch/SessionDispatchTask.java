/*
 * Runs one ad-dispatch pass over the loaders in AdRegistry.modules. It first resets every loader's
 * failure count and schedules a banner load, then tries to open a single overlay, unless the
 * registry is unchecked and the cooldown check fails. In priority and ranked modes it walks the
 * weekly ranking and opens the first loader that can open and has networking enabled, then bumps
 * that entry's count and saves the rankings. In other modes it opens the first loader in map order
 * that can open. Each path reports through ReportingFacade and returns as soon as one overlay is
 * prepared.
 */
package ralriMex.cuPopDatabase.resSt.dispatch;

import app.build.StringDecoder;

import java.util.ArrayList;

import ralriMex.cuPopDatabase.resSt.AdPlatformMode;
import ralriMex.cuPopDatabase.resSt.AdRegistry;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

import app.ads.max.AdLoader;
import app.ads.max.RankedItem;

class SessionDispatchTask implements Runnable
{
    final AdManager owner;
    
    SessionDispatchTask(AdManager owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        for (AdLoader module : AdRegistry.modules.values())
        {
            LogHelper.logWarn(StringDecoder.decodeWithSeed((byte) -47, new byte[]{}, new byte[]{}), module.getRequestKey() + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -47));
            // Every loader's failure count goes back to 0 on each pass, before its banner load is
            // scheduled, so failures from earlier passes do not carry over.
            module.setFailureCount(0);
            module.scheduleBannerLoad(AdRegistry.currentActivity);
        }

        // A checked registry skips the cooldown and only logs. Otherwise checkCooldown must return
        // true, or the pass ends before any event is sent or overlay opened.
        if (AdRegistry.checked)
        {
            LogHelper.logError(AdManager.logTag, StringDecoder.decodeWithSeed((byte) -47, new byte[]{}, new byte[]{}));
        }
        else
        {
            if (!AdManager.checkCooldown())
            {
                return;
            }
        }


        ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -47), null);
        // Priority modes walk the ranked list; other modes take the first loader that can open
        if (AdRegistry.getSelectMode() == AdPlatformMode.PRIORITY || AdRegistry.getSelectMode() == AdPlatformMode.RANKED)
        {
            LogHelper.logError(AdManager.logTag, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -47, new byte[]{}));
            ArrayList<RankedItem> namePriorities = AdRegistry.getWeeklyRanking();
            // Ranked entries are tried in list order. An entry whose loader is missing from the
            // map, cannot open, or has networking off is skipped in favour of the next one.
            for (int i = 0; i < namePriorities.size(); i++)
            {
                RankedItem namePriority = namePriorities.get(i);
                LogHelper.logError(AdManager.logTag, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -47) + namePriority.getName());
                // An exception from one entry is logged with its message and the loop moves on, so
                // a single failing loader does not stop the rest from being tried.
                try
                {
                    AdLoader module = AdRegistry.modules.get(namePriority.getName());
                    if (module != null && module.canOpen(AdRegistry.currentActivity) && module.isNetworkEnabled())
                    {
                        ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -47), module.getRequestKey());
                        module.prepareOverlay(AdRegistry.currentActivity);
                        // Only the entry whose loader actually opened is incremented, and rankings
                        // are saved immediately so the new count persists.
                        namePriority.increment();
                        AdRegistry.saveRankings();
                        // Pending work is flushed only outside debug builds, and either way the
                        // pass ends here.
                        if (!AdManager.isDebugBuild)
                        {
                            AdLoader.flushPending();
                        }
                        return;
                    }
                }
                catch (Exception e)
                {
                    LogHelper.logWarn(AdManager.logTag, e.getMessage());
                }
            }
            // With an empty ranking the pass ends without reporting. If entries existed but none
            // opened, a failure event is sent here and another after the branch.
            if (namePriorities.size() == 0)
            {
                return;
            }
            ReportingFacade.sendEvent(StringDecoder.decodeWithSeed((byte) -47, new byte[]{}, new byte[]{}), null);
        }
        else
        {
            // Without priority ordering, the first loader in the map's iteration order that can
            // open wins. Network state is not checked and no ranking count changes, though
            // rankings are still saved.
            for (AdLoader module : AdRegistry.modules.values())
            {
                if (module.canOpen(AdRegistry.currentActivity))
                {
                    LogHelper.logError(AdManager.logTag, StringDecoder.decodeWithSeed((byte) -47, new byte[]{}, new byte[]{}) + module.getRequestKey());
                    module.prepareOverlay(AdRegistry.currentActivity);
                    AdRegistry.saveRankings();
                    ReportingFacade.sendEvent(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -47), module.getRequestKey());
                    if (!AdManager.isDebugBuild)
                    {
                        AdLoader.flushPending();
                    }
                    return;
                }
            }
            ReportingFacade.sendEvent(StringDecoder.decodeWithSeed((byte) -47, new byte[]{}, new byte[]{}), null);
        }

        // Reached only when no overlay was opened. This is the second report in that case, after
        // the one at the end of either branch.
        ReportingFacade.sendEvent(StringDecoder.decodeWithSeed((byte) -47, new byte[]{}, new byte[]{}), null);
    }
}
