/*
 * Runnable that finds an EditorField by view id when it runs and, if one is registered, sets its
 * text in editing mode with the cursor at the end.
 */
package quataRel.documentAssFlash.editorUi;

class TextApplyRunnable implements Runnable {
    final int viewId;
    final String text;

    TextApplyRunnable(int id, String value) {
        this.viewId = id;
        this.text = value;
    }

    @Override
    public void run() {
        EditorField field = EditorHub.editors.get(viewId);
        if (field != null) {
            field.setEditing(true);
            field.setText(this.text);
            field.setSelection(field.getText().length());
        }
    }
}
