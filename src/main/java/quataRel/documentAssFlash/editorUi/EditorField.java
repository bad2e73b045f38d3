package quataRel.documentAssFlash.editorUi;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/** An edit box's text field. */
class EditorField extends EditText {
    int imeAction;
    boolean editing;

    EditorField(Context context) {
        super(context);
    }

    /** Marks the next text change as the engine's own, which is not reported back to it. */
    void setEditing(boolean editing) {
        this.editing = editing;
    }

    /** The keyboard's action key: an arrow to the next box, or done. */
    void arrowOverride(int arrow) {
        setImeOptions(arrow != 0 ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
    }
}
