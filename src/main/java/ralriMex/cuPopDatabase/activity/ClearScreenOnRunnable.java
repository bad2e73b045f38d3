/*
 * When run, clears FLAG_KEEP_SCREEN_ON from one activity's window; ActivityStack.clearScreenOn
 * posts one of these to each tracked activity's UI thread.
 */
package ralriMex.cuPopDatabase.activity;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

import android.app.Activity;

class ClearScreenOnRunnable implements Runnable {
	ClearScreenOnRunnable(ActivityStack manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.getWindow().clearFlags(FLAG_KEEP_SCREEN_ON);
	}

	final ActivityStack manager;
	final Activity activity;
}
