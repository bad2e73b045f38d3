package ralriMex.coCan.direCover;

import android.content.DialogInterface;

/**
 * The negative button of {@link AppInfoDialog}: cancels it.
 */
class NegativeClickListener implements DialogInterface.OnClickListener {
    final AppInfoDialog owner;

    NegativeClickListener(AppInfoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
