package quataRel.documentAssFlash.editorUi;

import build.PayloadCipher;

import android.view.View;
import android.widget.EditText;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class FocusChangeHandler implements View.OnFocusChangeListener {
    final EditorController host;
    final EditorField editor;

    FocusChangeHandler(EditorController controller, EditorField field) {
        this.host = controller;
        this.editor = field;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        editor.setTag(Boolean.TRUE);
        editor.setEditing(false);
        if (hasFocus) {
            EditorHub.host.postTask(new FocusTask(this));
            EditText t = editor;
            t.setSelection(t.getText().length());
            EditorHub.panel.setActive(true);
            EditorHub.host.getInputLayer().setInputEnabled(true);
            LogHelper.logDebug(EditorHub.logTag,
                    PayloadCipher.decode((byte) -57,
                    new byte[]{},
                    new byte[]{}));
        } else {
            editor.setVisibility(View.GONE);
            String str = new String(editor.getText().toString());
            EditorHub.host.postTask(new TextCommitTask(this, str));
            EditorHub.host.clearFocusState();
            EditorHub.panel.setActive(false);
            LogHelper.logDebug(EditorHub.logTag,
                    PayloadCipher.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -57));
        }
    }
}
