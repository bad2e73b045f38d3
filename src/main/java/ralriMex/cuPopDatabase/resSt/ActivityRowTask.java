package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

/** lifetimeIteratorRan's reload of the placement at a 1-based row and column, on the UI thread. */
class ActivityRowTask implements Runnable {
    final Activity activity;
    final int row;
    final int col;

    ActivityRowTask(Activity activity, int row, int col) {
        this.activity = activity;
        this.row = row;
        this.col = col;
    }

    @Override
    public void run() {
        lifetimeIteratorRan.popupHolder.reloadAds(activity, row - 1, col - 1);
    }
}
