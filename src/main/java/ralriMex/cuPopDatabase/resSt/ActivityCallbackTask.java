/*
 * Runnable that holds an activity and, when run, passes it to init on the popupHolder held by
 * lifetimeIteratorRan.
 */
package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

class ActivityCallbackTask implements Runnable {
    final Activity activity;

    ActivityCallbackTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        lifetimeIteratorRan.popupHolder.init(activity);
    }
}
