package ralriMex.coCan.direCover;

import android.content.DialogInterface;

/**
 * The positive button of {@link AppInfoDialog}: closes it.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final AppInfoDialog owner;

    DismissClickListener(AppInfoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
