package ralriMex.coCan.direCover;

import android.content.DialogInterface;

/**
 * Adds the negative button to the dialog being built ({@link DialogManager#showNegativeButton}).
 * Pressing it cancels the dialog, and {@link CancelListener} reports the cancel to the engine.
 */
class NegativeButtonTask implements Runnable, DialogInterface.OnClickListener {
    final String message;

    NegativeButtonTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        DialogManager.createBuilder();
        DialogManager.dialogBuilder.setNegativeButton(message, this);
        DialogManager.dialogBuilder.setOnCancelListener(new CancelListener(this));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
