package quataRel.documentAssFlash.editorUi;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionHandler implements TextView.OnEditorActionListener {
    final EditorController host;
    final EditorField editor;

    EditorActionHandler(EditorController controller, EditorField field) {
        this.host = controller;
        this.editor = field;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            editor.imeAction = 1;
            EditorHub.submitText(host.sequence);
            return true;
        }
        if ((actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_GO)) {
            editor.imeAction = 3;
            EditorHub.submitText(host.sequence);
        }
        return false;
    }
}
