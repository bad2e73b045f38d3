package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

/** lifetimeIteratorRan's show of the placement at a 1-based row and column with its ratios, on the UI thread. */
class ActivityPlacementTask implements Runnable {
    final Activity activity;
    final int row;
    final int col;
    final String ratios;

    ActivityPlacementTask(Activity activity, int row, int col, String ratios) {
        this.activity = activity;
        this.row = row;
        this.col = col;
        this.ratios = ratios;
    }

    @Override
    public void run() {
        lifetimeIteratorRan.popupHolder.showAdSimple(activity, row - 1, col - 1, ratios, false);
    }
}
