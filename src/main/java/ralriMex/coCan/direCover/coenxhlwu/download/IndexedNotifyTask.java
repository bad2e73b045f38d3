/*
 * Carries one progress value to a ProgressTarget as a Runnable, so the update can be posted and
 * applied later on another thread; run only passes the stored progress to applyProgress.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;

class IndexedNotifyTask implements Runnable {
    final ProgressTarget receiver;
    final int progress;
    final DownloadRunnable task;

    IndexedNotifyTask(DownloadRunnable downloadRunnable, ProgressTarget receiver, int progress) {
        this.task = downloadRunnable;
        this.receiver = receiver;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.receiver.applyProgress(this.progress);
    }
}
