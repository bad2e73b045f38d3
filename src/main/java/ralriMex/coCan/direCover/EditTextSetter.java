package ralriMex.coCan.direCover;

import android.widget.EditText;

/**
 * Puts the engine's text into the dialog's edit box ({@link DialogManager#setEditText}).
 */
class EditTextSetter implements Runnable {
    final String text;

    EditTextSetter(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        if (DialogManager.dialogView != null) {
            ((EditText) DialogManager.dialogView).setText(text);
        }
    }
}
