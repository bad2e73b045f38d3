/*
 * Reacts to keyboard action keys on the editor field: each recognised action stores a code in the
 * field's imeAction, then submits the text through EditorHub with the controller's sequence.
 */
package quataRel.documentAssFlash.editorUi;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionHandler implements TextView.OnEditorActionListener {
    final EditorController controller;
    final EditorField field;

    EditorActionHandler(EditorController controller, EditorField field) {
        this.controller = controller;
        this.field = field;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            field.imeAction = 1;
            EditorHub.submitText(controller.sequence);
            // Returning true marks NEXT as handled, so the view runs no default action for it.
            return true;
        }
        if ((actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_GO)) {
            field.imeAction = 3;
            EditorHub.submitText(controller.sequence);
        }
        // Finishing actions still return false, so default handling also runs; unlisted actions do
        // nothing.
        return false;
    }
}
