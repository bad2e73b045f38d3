/*
 * StepHandler that, for each AdLoader it accepts, logs its request key, prepares its overlay with
 * AdRegistry's current activity and sets its floor price to zero. When constructed with
 * notifyOnReset, it also reports a failure for that key to runtimeSource.
 */
package ralriMex.cuPopDatabase.resSt;

import strings.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.ads.max.AdLoader;

class SlotResetter extends StepHandler {
    final boolean notifyOnReset;

    SlotResetter(boolean notifyOnReset) {
        this.notifyOnReset = notifyOnReset;
    }

    @Override
    public void accept(AdLoader loader) {
        LogHelper.logError(conMult.TAG, loader.getRequestKey() + StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x5f));
        loader.prepareOverlay(AdRegistry.currentActivity);
        loader.setFloorPrice(0.0d);
        if (notifyOnReset) {
            runtimeSource.logFailure(loader.getRequestKey());
        }
    }
}
