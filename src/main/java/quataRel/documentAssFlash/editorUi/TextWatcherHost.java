package quataRel.documentAssFlash.editorUi;

import android.text.Editable;
import android.text.TextWatcher;

/** Hands what the user types into an edit box to the engine, on the engine's thread. */
class TextWatcherHost implements TextWatcher {
    final EditorController controller;

    TextWatcherHost(EditorController controller) {
        this.controller = controller;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (controller.field.editing) {
            controller.field.setEditing(false);
            return;
        }
        EditorHub.host.postTask(new EditableUpdateRunnable(this, s));
    }
}
