package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import strings.StringDecoder;

import android.app.Activity;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import sdk.platform.resources.logging.Logger;

class ActivityRefreshTask implements Runnable {

    final Activity activity;

    ActivityRefreshTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.logError(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -105, new byte[]{}), StringDecoder.decodeWithSeed((byte) -105, new byte[]{}, new byte[]{}));
        LifecycleDispatcher.onActivityDestroy(activity);
    }
}
