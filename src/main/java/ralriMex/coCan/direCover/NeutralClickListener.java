package ralriMex.coCan.direCover;

import android.content.DialogInterface;

/**
 * The neutral button of the engine's dialog ({@link NeutralButtonRunnable}): button 1 to the engine.
 */
class NeutralClickListener implements DialogInterface.OnClickListener {
    final NeutralButtonRunnable owner;

    NeutralClickListener(NeutralButtonRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogManager.handleChoice(DialogManager.dialogId, 1);
    }
}
