package quataRel.documentAssFlash.editorUi;

/** Closes the input bar on the UI thread. */
class HideInputTask implements Runnable {
    @Override
    public void run() {
        InputBarController.instance.hideInputInternal();
    }
}
