/*
 * Builds a non-cancelable alert for the current activity, with the app's own icon and label as its
 * header and settings-driven text for the message and both buttons. The dialog is shown only while
 * the activity is not finishing. Its window is then resized to a fraction of the screen width. The
 * registered callback is notified afterwards, even if showing or resizing threw.
 */
package ralriMex.coCan.direCover;

import cipher.CipherHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class AppInfoDialog implements Runnable
{
    @Override
    public void run()
    {
        Activity currentActivity = instPlatform.getActivity();
        int height = 0;
        int width = 0;
        PackageManager packageManager = currentActivity.getPackageManager();
        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
        builder.setIcon(packageManager.getApplicationIcon(currentActivity.getApplicationInfo()));
        builder.setTitle(packageManager.getApplicationLabel(currentActivity.getApplicationInfo()));
        builder.setMessage(AppSettings.getSetting(CipherHelper.decodeKeyMiddle(new byte[] {}, (byte) 110, new byte[] {}), currentActivity));
        // The back key cannot close the dialog, so the user has to press one of the two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(AppSettings.getSetting(CipherHelper.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 110), currentActivity), new NegativeClickListener(this));
        builder.setPositiveButton(AppSettings.getSetting(CipherHelper.decodeKeyMiddle(new byte[] {}, (byte) 110, new byte[] {}), currentActivity), new DismissClickListener(this));
        Dialog dialog = builder.create();
        // A finishing activity can no longer host a new window, so in that case the dialog is only
        // logged and never shown.
        if (!(currentActivity.isFinishing())) {
            LogHelper.logDebug(CipherHelper.decodeKeyMiddle(new byte[] {}, (byte) 110, new byte[] {}), CipherHelper.decodeKeyFirst((byte) 110, new byte[] {}, new byte[] {}) + currentActivity.isFinishing());
            try {
                // show() comes before the window attributes are read, so the resize applies to the
                // live window. An exception here skips the rest of the resize.
                dialog.show();
                WindowManager wm = (WindowManager) currentActivity.getSystemService(CipherHelper.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 110));
                DisplayMetrics displaymetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displaymetrics);
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                height = displaymetrics.heightPixels;
                width = displaymetrics.widthPixels;
                // Portrait screens get a wider dialog than landscape ones
                if (height > width) {
                    // For example, a 1080 by 2340 portrait screen gives a width of 972 pixels, and
                    // a 2340 by 1080 landscape screen gives 1170.
                    lp.width = (int)(width * 0.9);
                }
                else {
                    lp.width = (int)(width * 0.5);
                }
                LogHelper.logDebug(CipherHelper.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 110), CipherHelper.decodeKeyMiddle(new byte[] {}, (byte) 110, new byte[] {}) + displaymetrics.widthPixels + CipherHelper.decodeKeyFirst((byte) 110, new byte[] {}, new byte[] {}) + lp.width);
                // The changed width takes effect only when the attributes are set back on the
                // window.
                dialog.getWindow().setAttributes(lp);
            }
            catch (Exception e) {
                LogHelper.logDebug(CipherHelper.decodeKeyMiddle(new byte[] {}, (byte) 110, new byte[] {}), CipherHelper.decodeKeyFirst((byte) 110, new byte[] {}, new byte[] {}) + e.toString());
                LogHelper.logWarn(CipherHelper.decodeKeyMiddle(new byte[] {}, (byte) 110, new byte[] {}), e.getMessage());
            } 
            // This runs whether or not show() threw, as long as the activity was not finishing.
            if (AppSettings.callback != null) {
                AppSettings.callback.onDialogShown();
            }
        }
        else {
            LogHelper.logDebug(CipherHelper.decodeKeyMiddle(new byte[] {}, (byte) 110, new byte[] {}), CipherHelper.decodeKeyFirst((byte) 110, new byte[] {}, new byte[] {}) + currentActivity.isFinishing());
        } 
    }
}
