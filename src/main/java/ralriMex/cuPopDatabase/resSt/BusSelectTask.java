package ralriMex.cuPopDatabase.resSt;

import decoder.StringDecoder;

import ralriMex.coCan.direCover.dataScheduleExp.OrientationState;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdLoader;

class BusSelectTask implements Runnable {
    final PopupScheduler owner;

    BusSelectTask(PopupScheduler owner1) {
        this.owner = owner1;
    }

    @Override
    public void run() {
        LogHelper.logError(PopupScheduler.TAG, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -93));
        for (AdLoader module : EventBus.modules.values()) {
            if (OrientationState.isManifestLocked()) {
                if (module != null && module.isVisible() && owner.canShowFor(module)) {
                    owner.displayPopup(module, true);
                    return;
                }
            } else if (module != null && module.isLoading() && owner.canShowFor(module)) {
                owner.displayPopup(module, false);
                return;
            }
        }
    }
}
