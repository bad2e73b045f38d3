package quataRel.documentAssFlash.editorUi;

/** Hands the text of an edit box that let go of the focus to the engine, on its thread. */
class TextCommitTask implements Runnable {
    final FocusChangeHandler handler;
    final String text;

    TextCommitTask(FocusChangeHandler handler, String text) {
        this.handler = handler;
        this.text = text;
    }

    @Override
    public void run() {
        EditorHub.textCommitted(handler.controller.sequence, text);
    }
}
