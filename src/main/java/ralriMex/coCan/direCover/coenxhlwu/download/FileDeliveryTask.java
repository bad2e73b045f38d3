/*
 * Wraps one success notification in a Runnable so ResultDispatcher can post it to the manager's
 * handler. The listener then gets the downloaded file on the handler's thread instead of the
 * download thread.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import java.io.File;

import ralriMex.coCan.direCover.http.download.listener.DownloadListener;

class FileDeliveryTask implements Runnable {
    final DownloadListener listener;
    final DownloadRunnable request;
    final File file;
    final ResultDispatcher dispatcher;

    FileDeliveryTask(ResultDispatcher resultDispatcher, DownloadListener downloadCallback, DownloadRunnable downloadRunnable, File file) {
        this.dispatcher = resultDispatcher;
        this.listener = downloadCallback;
        this.request = downloadRunnable;
        this.file = file;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.onSuccess(this.request, this.file);
    }
}
