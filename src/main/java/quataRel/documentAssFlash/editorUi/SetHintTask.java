package quataRel.documentAssFlash.editorUi;

/** Hands a hint to the engine, on the engine's thread. */
class SetHintTask implements Runnable {
    final InputBarController controller;
    final String hint;

    SetHintTask(InputBarController controller, String hint) {
        this.controller = controller;
        this.hint = hint;
    }

    @Override
    public void run() {
        InputBarController.dispatchNative(hint);
    }
}
