package ralriMex.coCan.direCover;

import android.widget.EditText;

/**
 * Gives the engine's next dialog a fresh, empty edit box ({@link DialogManager#setEditText},
 * {@link DialogManager#resetDialog}); the engine reads it back with {@link DialogManager#getEditText}.
 */
class EditTextInitializer implements Runnable {
    @Override
    public void run() {
        DialogManager.dialogView = new EditText(instPlatform.getActivity());
    }
}
