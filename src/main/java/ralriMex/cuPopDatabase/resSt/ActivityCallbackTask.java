package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

class ActivityCallbackTask implements Runnable {
    final Activity activity;

    ActivityCallbackTask(Activity activity1) {
        this.activity = activity1;
    }

    @Override
    public void run() {
        lifetimeIteratorRan.popupHolder.init(activity);
    }
}
