package ralriMex.coCan.direCover;

/**
 * On the engine's side: the id the engine gives its next dialog ({@link DialogManager#setChoice}),
 * handed back with the button pressed.
 */
class DialogIdTask implements Runnable {
    final int dialogId;

    DialogIdTask(int dialogId) {
        this.dialogId = dialogId;
    }

    @Override
    public void run() {
        DialogManager.dialogId = dialogId;
    }
}
