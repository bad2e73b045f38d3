/*
 * A Runnable that, when run, forwards one failure (status code and message) to the given listener
 * for the given runnable.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import ralriMex.coCan.direCover.http.download.listener.DownloadListener;

class ErrorNotifier implements Runnable {

	final ResultDispatcher dispatcher;
	final DownloadListener listener;
	final DownloadRunnable task;
	final int status;
	final String message;

	ErrorNotifier(ResultDispatcher dispatcher, DownloadListener listener,
				  DownloadRunnable task, int status, String message) {
		this.dispatcher = dispatcher;
		this.listener = listener;
		this.task = task;
		this.status = status;
		this.message = message;
	}

	@Override
	public void run() {
		listener.onFailure(task, status, message);
	}

}
