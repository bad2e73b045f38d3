package quataRel.documentAssFlash.editorUi;

import android.view.View;

/** One edit box: the engine's id for it (its sequence) and its field, which reports through its listeners. */
class EditorController {
    final int sequence;
    final EditorField field;

    EditorController(HostActivity host, int sequence) {
        this.sequence = sequence;
        this.field = new EditorField(host);
        field.setSingleLine(true);
        field.setVisibility(View.GONE);
        field.setOnEditorActionListener(new EditorActionHandler(this, field));
        field.setOnFocusChangeListener(new FocusChangeHandler(this, field));
        field.addTextChangedListener(new TextWatcherHost(this));
    }
}
