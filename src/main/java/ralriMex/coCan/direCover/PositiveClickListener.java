/*
 * Reports a press of the engine dialog's positive button to DialogManager.handleChoice as button
 * 0; the neutral button reports 1.
 */
package ralriMex.coCan.direCover;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
  final PositiveButtonTask owner;

  PositiveClickListener( PositiveButtonTask task ) {
    owner = task;
  }

  @Override
  public void onClick( DialogInterface dialog, int which ) {
    // dialogId is read when the button is clicked, not when the button was added.
    DialogManager.handleChoice( DialogManager.dialogId, 0 );
  }
}
