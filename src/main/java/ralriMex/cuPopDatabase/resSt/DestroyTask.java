package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

/** lifetimeIteratorRan's end of the placements, on the UI thread. */
class DestroyTask implements Runnable {
    final Activity activity;

    DestroyTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        lifetimeIteratorRan.popupHolder.onDestroy(activity);
    }
}
