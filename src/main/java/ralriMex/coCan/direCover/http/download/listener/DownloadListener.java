/*
 * Callback for the outcome of a DownloadRunnable: a failure with a DownloadError code and message,
 * or success with the written file.
 */
package ralriMex.coCan.direCover.http.download.listener;

import java.io.File;

import ralriMex.coCan.direCover.coenxhlwu.download.DownloadRunnable;

public interface DownloadListener {
    void onFailure(DownloadRunnable downloadRunnable, int code, String message);

    void onSuccess(DownloadRunnable downloadRunnable, File file);
}
