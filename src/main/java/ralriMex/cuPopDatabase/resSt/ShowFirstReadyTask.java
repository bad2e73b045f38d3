/*
 * Runnable that finds the first registered ad loader fit to show, passes it to the owning
 * StartupGate's showCandidate, and then stops.
 */
package ralriMex.cuPopDatabase.resSt;

import decoder.StringDecoder;

import ralriMex.coCan.direCover.dataScheduleExp.dotStatement;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdLoader;

class ShowFirstReadyTask implements Runnable {
    final StartupGate owner;

    ShowFirstReadyTask(StartupGate owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LogHelper.logError(StartupGate.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93));
        for (AdLoader module : AdRegistry.modules.values()) {
            // The test depends on dotStatement.isManifestLocked. When it is true, a loader must be
            // visible and network-enabled and is shown with true. Otherwise it must be loading and
            // network-enabled and is shown with false. If no loader matches, nothing happens.
            if (dotStatement.isManifestLocked()) {
                if (module != null && module.isVisible() && module.isNetworkEnabled()) {
                    owner.showCandidate(module, true);
                    return;
                }
            } else if (module != null && module.isLoading() && module.isNetworkEnabled()) {
                owner.showCandidate(module, false);
                return;
            }
        }
    }
}
