/*
 * Keeps the file of a download that succeeds so a caller can read it later through getFile.
 * onFailure stores nothing, so getFile stays null unless onSuccess has run.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import java.io.File;

import ralriMex.coCan.direCover.http.download.listener.DownloadListener;

class FileCapturingCallback implements DownloadListener {
    final DownloadManager manager;
    private File file = null;

    FileCapturingCallback(DownloadManager downloadManager) {
        this.manager = downloadManager;
    }

    @Override
    public void onSuccess(DownloadRunnable downloadRunnable, File path) {
        // Takes the file from the task itself and ignores the path argument.
        this.file = downloadRunnable.getTask().getFile();
    }

    @Override
    public void onFailure(DownloadRunnable downloadRunnable, int errorCode, String error) {
    }

    public File getFile() {
        return this.file;
    }
}
