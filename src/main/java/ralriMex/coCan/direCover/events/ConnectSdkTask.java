/*
 * Runnable that hands the activity it holds to TenjinTracker.connectSdk when run.
 */
package ralriMex.coCan.direCover.events;

import android.app.Activity;

class ConnectSdkTask implements Runnable {

    private final Activity activity;

    ConnectSdkTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TenjinTracker.connectSdk(this.activity);
    }
}
