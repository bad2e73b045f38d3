/*
 * Turns byte counts into an integer percent and posts a ProgressPost only for runnables that have
 * a progress listener registered with the manager.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import ralriMex.coCan.direCover.http.download.progress.ProgressListener;

// Posts progress from the worker thread to the main-thread handler
class ProgressDispatcher implements ProgressListener {

	final DownloadManager manager;

	ProgressDispatcher(DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public void onProgress(DownloadRunnable task, long bytesRead, long totalBytes) {

		ProgressListener listener = manager.progressListeners.get(task);

		if (null != listener) {

			// A total of 0 is treated as 1 to avoid dividing by zero; 300 of 1200 bytes gives
			// 0.25, posted as 25.
			float percent = (float) bytesRead / (totalBytes == 0 ? 1 : totalBytes);
			int percentInt = (int) (percent * 100);

			manager.handler.post(new ProgressPost(this, task, percentInt, listener, bytesRead, totalBytes));
		}
	}

}
