package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringDecoder;

import android.app.Activity;

import quataRel.documentAssFlash.editorUi.robuAss;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.activity.ExitListener;

/**
 * Handles activity exit by dispatching the pause lifecycle event for the current activity,
 * or logging when there is none.
 */
class ActivityExitHandler implements ExitListener {

    @Override
    public void onExit() {
        final Activity activity = robuAss.getCurrentActivity();
        if (activity == null) {
            LogHelper.logWarn(
                    StringDecoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -106),
                    StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -106, new byte[] {}));
            return;
        }
        LifecycleDispatcher.onActivityPause(activity);
    }
}
