/*
 * Carries one progress snapshot to the main thread. run first updates the runnable's attached
 * target with the percent, then the caller's listener with the raw byte counts.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import ralriMex.coCan.direCover.http.download.progress.ProgressListener;

class ProgressPost implements Runnable {

	final ProgressDispatcher dispatcher;
	final DownloadRunnable task;
	final ProgressListener listener;
	final int progress;
	final long bytesRead;
	final long totalBytes;

	ProgressPost(ProgressDispatcher dispatcher, DownloadRunnable task, int progress,
				 ProgressListener listener, long bytesRead, long totalBytes) {
		this.dispatcher = dispatcher;
		this.task = task;
		this.progress = progress;
		this.listener = listener;
		this.bytesRead = bytesRead;
		this.totalBytes = totalBytes;
	}

	@Override
	public void run() {
		task.updateProgress(progress);
		listener.onProgress(task, bytesRead, totalBytes);
	}

}
