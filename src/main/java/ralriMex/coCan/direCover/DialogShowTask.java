package ralriMex.coCan.direCover;

/**
 * Shows the dialog the engine has built, with its edit box if it asked for one
 * ({@link DialogManager#showDialog}); the next dialog starts on a new builder.
 */
class DialogShowTask implements Runnable {
    @Override
    public void run() {
        DialogManager.createBuilder();
        if (DialogManager.dialogView != null && DialogManager.dialogView.getParent() == null) {
            DialogManager.dialogBuilder.setView(DialogManager.dialogView);
        }
        DialogManager.dialogBuilder.show();
        DialogManager.builderPending = true;
    }
}
