/*
 * Acts as the internal listener for downloads. On success or failure it first removes the task
 * from the manager's listener map, progress-listener map and task collection, then forwards the
 * outcome to the caller's listener. Synchronous tasks get the callback on the current thread, and
 * all others get it through a Runnable posted to the manager's handler.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import java.io.File;

import ralriMex.coCan.direCover.http.download.listener.DownloadListener;

class ResultDispatcher implements DownloadListener {
    final DownloadManager manager;

    ResultDispatcher(DownloadManager downloadManager) {
        this.manager = downloadManager;
    }

    @Override
    public void onSuccess(DownloadRunnable downloadRunnable, File file) {
        DownloadListener callback = this.manager.listeners.remove(downloadRunnable);
        this.manager.progressListeners.remove(downloadRunnable);
        // Only the task collection is changed under its own lock; the two listener removals above
        // take no lock.
        synchronized (this.manager.tasks) {
            this.manager.tasks.remove(downloadRunnable);
        }
        // With no listener registered for this task, the call ends after cleanup and nobody is
        // notified.
        if (callback != null) {
            if (downloadRunnable.isSynchronous()) {
                callback.onSuccess(downloadRunnable, file);
            } else {
                this.manager.handler.post(new FileDeliveryTask(this, callback, downloadRunnable, file));
            }
        }
    }

    /**
     * Mirrors onSuccess with the same cleanup order, and passes the error code and message through
     * unchanged.
     */
    @Override
    public void onFailure(DownloadRunnable downloadRunnable, int code, String message) {
        DownloadListener callback = this.manager.listeners.remove(downloadRunnable);
        this.manager.progressListeners.remove(downloadRunnable);
        synchronized (this.manager.tasks) {
            this.manager.tasks.remove(downloadRunnable);
        }
        if (callback != null) {
            if (downloadRunnable.isSynchronous()) {
                callback.onFailure(downloadRunnable, code, message);
            } else {
                this.manager.handler.post(new ErrorNotifier(this, callback, downloadRunnable, code, message));
            }
        }
    }
}
