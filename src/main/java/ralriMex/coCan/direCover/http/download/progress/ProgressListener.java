/*
 * Callback for download progress, giving the downloaded and total byte counts for one
 * DownloadRunnable.
 */
package ralriMex.coCan.direCover.http.download.progress;

import ralriMex.coCan.direCover.coenxhlwu.download.DownloadRunnable;

public interface ProgressListener {
    void onProgress(DownloadRunnable downloadRunnable, long downloaded, long total);
}
