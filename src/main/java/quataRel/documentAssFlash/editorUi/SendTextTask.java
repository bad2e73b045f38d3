package quataRel.documentAssFlash.editorUi;

/** Hands the text of the closed input bar to the engine, on the engine's thread. */
class SendTextTask implements Runnable {
    final InputBarController controller;
    final String text;

    SendTextTask(InputBarController controller, String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void run() {
        InputBarController.iterationLock(text);
    }
}
