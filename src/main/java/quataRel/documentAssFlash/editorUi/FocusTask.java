package quataRel.documentAssFlash.editorUi;

/** Tells the engine, on its thread, that an edit box got the focus. */
class FocusTask implements Runnable {
    final FocusChangeHandler handler;

    FocusTask(FocusChangeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        EditorHub.focusGained(handler.controller.sequence);
    }
}
