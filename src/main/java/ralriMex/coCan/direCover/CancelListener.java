/*
 * Reports a cancelled dialog to DialogManager as choice 2, using whatever dialog ID DialogManager
 * holds at the moment of the cancel.
 */
package ralriMex.coCan.direCover;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final NegativeButtonTask owner;

    CancelListener(NegativeButtonTask ownerTask) {
        owner = ownerTask;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogManager.handleChoice(DialogManager.dialogId, 2);
    }
}
