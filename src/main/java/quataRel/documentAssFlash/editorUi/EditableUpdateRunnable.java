package quataRel.documentAssFlash.editorUi;

import android.text.Editable;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class EditableUpdateRunnable implements Runnable {
    final TextWatcherHost host;
    final Editable editable;

    EditableUpdateRunnable(TextWatcherHost watcherHost, Editable value) {
        this.host = watcherHost;
        this.editable = value;
    }

    @Override
    public void run() {
        try {
            EditorHub.applyText(host.controller.sequence, editable.toString());
        } catch (IndexOutOfBoundsException e) {
            LogHelper.logWarn(EditorHub.logTag, e.getMessage());
        }
    }
}
