/*
 * Dialog button handler that only dismisses the dialog; Notifier's exit dialog uses it for the
 * negative button.
 */
package ralriMex.cuPopDatabase.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	DismissClickListener(Notifier owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final Notifier owner;
}
