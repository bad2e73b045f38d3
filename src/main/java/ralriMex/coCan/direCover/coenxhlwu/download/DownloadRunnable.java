/*
 * Performs one HTTP download on whatever thread calls run. It builds a request tagged with the url
 * plus the name's hash and executes it through HttpRequests. It streams the body into the task's
 * file in 1024-byte chunks, reporting progress after each chunk, then calls the task's listener
 * with success or failure. Byte counts are kept in fields, so a target attached later can be shown
 * the progress reached so far. updateProgress applies a percent only while the target is not
 * cleared and the manager's tag for it still equals the task url.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import strings.StringDecoder;

import android.os.Handler;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ralriMex.coCan.direCover.http.HttpRequests;
import ralriMex.coCan.direCover.http.download.listener.DownloadListener;
import ralriMex.coCan.direCover.http.download.progress.ProgressListener;
import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class DownloadRunnable implements Runnable {

	private static final String LOG_TAG = StringDecoder.decodeWithSeed((byte) -92,
			new byte[]{},
			new byte[]{});

	private DownloadTask task;
	private DownloadListener listener;
	private ProgressListener progressListener;
	private DownloadManager manager;

	/**
	 * Written by attach on one thread and read by run and updateProgress on others; each reader
	 * copies it once into a local.
	 */
	private volatile ProgressTarget progressTarget;
	private boolean synchronous = false;

	/**
	 * The latest counts from the copy loop, read by attach to compute the current percent.
	 */
	private long bytesRead;
	private long totalBytes;

	public DownloadRunnable(DownloadTask task, DownloadManager manager, ProgressTarget progressTarget) {
		this.task = task;
		this.listener = task.getListener();
		this.progressListener = task.getProgressListener();
		this.manager = manager;
		this.progressTarget = progressTarget;
	}

	private boolean isTagStale(ProgressTarget target) {
		String tag = manager.getTag(target);
		// Stale when the manager holds no tag for the target or the target is tagged with a
		// different url, for example a view rebound to another download.
		return !task.getUrl().equals(tag);
	}

	private boolean isTargetCleared(ProgressTarget target) {
		return target.isCleared();
	}

	/**
	 * request tag built from the task's url and the hash of its name
	 */
	private String buildKey(DownloadTask task) {
		return task.getUrl() + task.getName().hashCode();
	}

	public DownloadTask getTask() {
		return task;
	}

	/**
	 * Runs on the main thread via ProgressPost.
	 */
	public void updateProgress(int progress) {
		ProgressTarget target = progressTarget;
		if (null != target && !isTargetCleared(target) && !isTagStale(target)) {
			target.applyProgress(progress);
		}
	}

	public boolean isSynchronous() {
		return synchronous;
	}

	@Override
	public void run() {

		Request request = null;
		try {
			// A url the builder rejects is reported as CACHE_MEMORY, and run returns before any
			// request is made.
			request = new Request.Builder().url(task.getUrl()).tag(buildKey(task)).build();
		} catch (Exception e) {
			LogHelper.logWarn(LOG_TAG, e.getMessage());

			// notify listener
			if (null != listener) {
				listener.onFailure(this, DownloadError.CACHE_MEMORY, e.getMessage());
			}
			return;
		}

		try {
			Response response = HttpRequests.execute(request);

			// A non-successful response is reported as HTTP_FAILURE with the response text, and no
			// file is written.
			if (response.isSuccessful()) {
				// create file
				ResponseBody body = response.body();
				// OkHttp gives -1 here when the length is unknown, and that value is passed on as
				// the total.
				long totalBytes = body.contentLength();
				InputStream stream = body.byteStream();
				FileOutputStream outputStream = new FileOutputStream(task.getFile());

				byte[] data = new byte[1024];
				long bytesRead = 0;
				int length;
				// Each read adds up to 1024 bytes to the running count; the fields are updated
				// each pass so attach sees current values.
				while ((length = stream.read(data)) != -1) {
					outputStream.write(data, 0, length);
					bytesRead += length;
					this.bytesRead = bytesRead;
					this.totalBytes = totalBytes;

					// notify progress listener
					if (null != progressListener) {
						progressListener.onProgress(this, bytesRead, totalBytes);
					}
				}

				stream.close();
				outputStream.close();

				// notify listener
				if (null != listener) {
					listener.onSuccess(this, task.getFile());
				}
			} else {
				// notify listener
				if (null != listener) {
					listener.onFailure(this, DownloadError.HTTP_FAILURE, response.toString());
				}
			}
		} catch (IOException e) {
			LogHelper.logWarn(LOG_TAG, e.getMessage());

			// notify listener
			if (null != listener) {
				listener.onFailure(this, DownloadError.CACHE_NONE, e.getMessage());
			}
		}
		// remove completed tag
		ProgressTarget target = progressTarget;
		if (null != target) {
			manager.removeTag(target);
		}
	}

	public void attach(ProgressTarget target, Handler handler) {
		this.progressTarget = target;
		if (null != target) {
			// post the progress reached so far to the newly attached target
			long totalBytes = (this.totalBytes == 0 ? Integer.MAX_VALUE : this.totalBytes);
			float percent = (float) this.bytesRead / totalBytes;

			int percentInt = (int) (percent * 100);
			handler.post(new IndexedNotifyTask(this, target, percentInt));
		}
	}

	public void setSynchronous(boolean synchronous) {
		this.synchronous = synchronous;
	}
}
