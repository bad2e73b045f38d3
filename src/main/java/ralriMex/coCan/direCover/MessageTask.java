package ralriMex.coCan.direCover;

/**
 * Sets the message of the dialog being built ({@link DialogManager#showMessage}).
 */
class MessageTask implements Runnable {
    final String message;

    MessageTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        DialogManager.createBuilder();
        DialogManager.dialogBuilder.setMessage(message);
    }
}
