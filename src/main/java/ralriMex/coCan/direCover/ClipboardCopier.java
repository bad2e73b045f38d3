/*
 * Copies the given text to the system clipboard as a plain-text clip when run.
 */
package ralriMex.coCan.direCover;

import cipher.CipherHelper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

class ClipboardCopier implements Runnable {
    final Activity activity;
    final String text;

    ClipboardCopier(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CipherHelper.decodeKeyMiddle(new byte[]{}, (byte)-21, new byte[]{}));
        // The clip label is null, so only the text itself is stored.
        ClipData clip = ClipData.newPlainText(null, text);
        // If the service lookup returns null, the copy is skipped without any error.
        if (clipboard != null) clipboard.setPrimaryClip(clip);
    }
}
