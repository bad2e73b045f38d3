/*
 * Drives the editor field on focus changes. Both directions first tag the field and turn editing
 * off. Gaining focus posts a FocusTask, puts the cursor at the end and enables the panel and input
 * layer. Losing focus hides the field, posts its text for commit, clears the host's focus state
 * and disables the panel.
 */
package quataRel.documentAssFlash.editorUi;

import build.PayloadCipher;

import android.view.View;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class FocusChangeHandler implements View.OnFocusChangeListener {
    final EditorController controller;
    final EditorField field;

    FocusChangeHandler(EditorController controller, EditorField field) {
        this.controller = controller;
        this.field = field;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        field.setTag(Boolean.TRUE);
        field.setEditing(false);
        if (hasFocus) {
            EditorHub.host.postTask(new FocusTask(this));
            field.setSelection(field.getText().length());
            EditorHub.panel.setActive(true);
            EditorHub.host.getInputLayer().setInputEnabled(true);
            LogHelper.logDebug(EditorHub.logTag,
                    PayloadCipher.decode((byte) -57,
                    new byte[]{},
                    new byte[]{}));
        } else {
            field.setVisibility(View.GONE);
            // The text is read into a String now, so the posted task commits what the field held
            // when focus left, whatever happens to the field afterwards.
            EditorHub.host.postTask(new TextCommitTask(this, field.getText().toString()));
            EditorHub.host.clearFocusState();
            EditorHub.panel.setActive(false);
            LogHelper.logDebug(EditorHub.logTag,
                    PayloadCipher.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -57));
        }
    }
}
