package ralriMex.coCan.direCover.events;

import android.app.Activity;

class ActivityRunnable implements Runnable {

    private final Activity activity;

    ActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TenjinTracker.connectSdk(this.activity);
    }
}
