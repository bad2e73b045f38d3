/*
 * Runnable that, when run, copies the editable's text as it is at that moment into EditorHub with
 * the controller's sequence, and logs an IndexOutOfBoundsException as a warning instead of letting
 * it escape.
 */
package quataRel.documentAssFlash.editorUi;

import android.text.Editable;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class EditableUpdateRunnable implements Runnable {
    final TextWatcherHost watcher;
    final Editable editable;

    EditableUpdateRunnable(TextWatcherHost watcher, Editable editable) {
        this.watcher = watcher;
        this.editable = editable;
    }

    @Override
    public void run() {
        try {
            EditorHub.applyText(watcher.controller.sequence, editable.toString());
        } catch (IndexOutOfBoundsException e) {
            LogHelper.logWarn(EditorHub.logTag, e.getMessage());
        }
    }
}
