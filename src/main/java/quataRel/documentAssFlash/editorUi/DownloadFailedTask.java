/*
 * When run, passes the task's request id to the owner's onComplete, with status -1, the stored
 * message and a null last argument.
 */
package quataRel.documentAssFlash.editorUi;

/** Reports a download that could not start. */
class DownloadFailedTask implements Runnable {
    final DownloadTask task;
    final String message;

    DownloadFailedTask(DownloadTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        task.owner.onComplete(task.requestId, -1, message, null);
    }
}
