/*
 * Positive-button handler for Notifier's exit dialog: it dismisses the dialog, then calls
 * ActivityStack.exitApp with the stored context, which finishes all activities and ends the
 * process.
 */
package ralriMex.cuPopDatabase.activity;

import android.content.Context;
import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	ExitClickListener(Notifier owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ActivityStack.getInstance().exitApp(context);
	}

	final Notifier owner;
	final Context context;
}
