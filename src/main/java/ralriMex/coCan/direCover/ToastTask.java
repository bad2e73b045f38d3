package ralriMex.coCan.direCover;

import android.app.Activity;
import android.widget.Toast;

import ralriMex.cuPopDatabase.resources.util.StringUtils;

/**
 * Shows {@link instPlatform#showToast}'s text on the UI thread; {@code time} is the Toast duration
 * as a number (0 short, 1 long).
 */
class ToastTask implements Runnable {
    final String text;
    final String time;

    ToastTask(String text, String time) {
        this.text = text;
        this.time = time;
    }

    @Override
    public void run() {
        Activity activity = instPlatform.getActivity();
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, text, StringUtils.toIntOrZero(time)).show();
    }
}
