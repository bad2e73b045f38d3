/*
 * Checks, once the activity has stopped, whether the screen is off, and stores the answer in
 * owner.launchDone. If the activity is stopped and the screen is on, an event is sent. Each branch
 * writes a log line.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.DeviceUtils;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

class ScreenOffCheckTask implements Runnable {
    final MainActivity owner;

    ScreenOffCheckTask(MainActivity controller) {
        owner = controller;
    }

    @Override
    public void run() {
        // When the activity is not stopped, launchDone keeps its previous value and only a log
        // line is written.
        if (owner.stopped) {
            owner.launchDone = DeviceUtils.isScreenOff(owner);
            if (!owner.launchDone) {
                // The event carries a null label.
                ReportingFacade.sendEvent(StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}), null);
            }
            LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}),
                    StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65) + owner.launchDone);
        } else {
            LogHelper.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}),
                    StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}));
        }
    }
}
