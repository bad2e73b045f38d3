/*
 * Coordinates downloads through one shared instance. enqueue builds a DownloadTask with a target
 * file under the config's directory and wraps it in a DownloadRunnable. It records the runnable in
 * the task list and in per-runnable listener maps, then hands it to the configured executor.
 * download instead runs the runnable on the calling thread and returns the file captured by a
 * callback. setConfig must be called before enqueue, attachTag or download, or they throw
 * IllegalStateException. The tags map links each progress target, by view hash, to the url it
 * currently shows, which lets runnables drop updates meant for a view that has moved on.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import strings.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ralriMex.coCan.direCover.http.download.listener.DownloadListener;
import ralriMex.coCan.direCover.http.download.progress.ProgressListener;
import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;

/**
 * Accessing all download tasks in a centralized place to satisfy request and result
 */
public class DownloadManager {

	private Context context;

	private DownloadConfig config;

	/**
	 * Used for duplicate checks and tag attachment; enqueue and attachTag hold this list's lock
	 * while reading or adding.
	 */
	List<DownloadRunnable> tasks = new ArrayList<>();
	/**
	 * Caller-supplied listeners keyed by runnable identity, kept apart from the tasks because each
	 * task itself only gets the shared dispatchers.
	 */
	Map<DownloadRunnable, DownloadListener> listeners = Collections.synchronizedMap(new HashMap<>());
	/**
	 * Read by ProgressDispatcher on worker threads; a runnable with no entry here gets no progress
	 * posts.
	 */
	Map<DownloadRunnable, ProgressListener> progressListeners = Collections.synchronizedMap(
			new HashMap<DownloadRunnable, ProgressListener>());

	/**
	 * Bound to the main looper; ProgressPost and IndexedNotifyTask are posted here, so targets and
	 * listeners receive progress on the main thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Maps a target's view hash to the url it is tagged with; DownloadRunnable.isTagStale compares
	 * against this value.
	 */
	private Map<Integer, String> tags = Collections.synchronizedMap(new HashMap<Integer, String>());


	/**
	 * One dispatcher instance is shared by every enqueued task, instead of each task getting the
	 * caller's own listener.
	 */
	private DownloadListener taskListener = new ResultDispatcher(this);

	private ProgressListener progressListener = new ProgressDispatcher(this);

	/**
	 * Keeps the application context so the long-lived instance does not hold on to the caller's
	 * context.
	 */
	private DownloadManager(Context context) {
		this.context = context.getApplicationContext();
	}


	private void checkConfigured() {

		if (null == config) {
			throw new IllegalStateException(StringDecoder.decodeWithKeySeed(new byte[]{},
					new byte[]{}, (byte) 113));
		}
	}

	/**
	 * Lazily created on the first call; the context argument is ignored on every later call.
	 */
	public static DownloadManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadManager(context);
		}
		return instance;
	}

	/**
	 * check if we have that task, verify if it satisfied by both url and name
	 */
	private boolean hasTask(String url, String name) {
		// A null url is treated as "", so it matches a task whose url is "". name must be
		// non-null; callers hold the tasks lock.
		url = (url == null ? "" : url);
		for (DownloadRunnable runnable : tasks) {
			DownloadTask task = runnable.getTask();
			if (url.equals(task.getUrl()) && name.equals(task.getName())) {
				return true;
			}
		}
		return false;
	}

	private String generateFileName(String url) {
		// The url hash, a fixed separator and the current millis; two calls for the same url in
		// different milliseconds give different names.
		return url.hashCode() + StringDecoder.decodeWithSeedAndKey(new byte[]{},
				(byte) 113, new byte[]{}) + System.currentTimeMillis();
	}

	private File getTaskFile(String url, int fileType) {
		File directory = config.getDirectory();

		// file types 0, 1 and 2 get their own subdirectory, any other type uses the base directory
		if (fileType == 0) {
			directory = new File(directory.getAbsolutePath() + File.separator + StringDecoder.decodeWithSeedAndKey(
					new byte[]{}, (byte) 113, new byte[]{}));
		} else if (fileType == 1) {
			directory = new File(directory.getAbsolutePath() + File.separator +StringDecoder.decodeWithSeed((byte) 113,
					new byte[]{}, new byte[]{}));
		}else if (fileType == 2) {
			directory = new File(directory.getAbsolutePath() + File.separator + StringDecoder.decodeWithKeySeed(
					new byte[]{}, new byte[]{}, (byte) 113));
		}

		// The mkdirs result is ignored; the File is returned whether or not the directory could be
		// created.
		if (!directory.exists()) {
			directory.mkdirs();
		}

		String fileName = generateFileName(url);
		return new File(directory, fileName);
	}

	/**
	 * Rejects null with IllegalArgumentException; synchronized on the manager.
	 */
	public synchronized void setConfig(DownloadConfig config) {
		if (null == config) {
			throw new IllegalArgumentException(StringDecoder.decodeWithSeedAndKey(
					new byte[]{}, (byte) 113, new byte[]{}));
		}

		this.config = config;
	}

	/**
	 * Removing the progressive tag
	 */
	public void removeTag(ProgressTarget target) {
		// Called by DownloadRunnable when run ends, so the target no longer counts as tagged for
		// that url.
		tags.remove(target.getViewHash());
	}

	/**
	 * Attaches the progress target to the running task with the same url and name,
	 * so that its progress is shown on that target
	 */
	public void attachTag(String url, String tag, ProgressTarget target) {
		checkConfigured();
		synchronized (tasks) {
			// Same null-url rule as hasTask; the tag is compared with the task name, not its url.
			// No match leaves everything unchanged.
			url = (url == null ? "" : url);
			for (DownloadRunnable runnable : tasks) {
				DownloadTask task = runnable.getTask();
				if (url.equals(task.getUrl()) && tag.equals(task.getName())) {
					runnable.attach(target, handler);
					return;
				}
			}
		}
	}

	public void enqueue(int fileType, String url, String name, DownloadListener listener) {
		// Delegates with no progress listener.
		enqueue(fileType, url, name, listener, null);
	}

	public void enqueue(int fileType, String url, String name, DownloadListener listener,
						ProgressListener progressListener) {
		// Delegates with no progress target.
		enqueue(fileType, url, name, null, listener, progressListener);
	}

	public void setTag(ProgressTarget target, String tag) {
		// A later call for the same view hash replaces the earlier tag.
		tags.put(target.getViewHash(), tag);
	}

	public String getTag(ProgressTarget target) {
		return tags.get(target.getViewHash());
	}

	public void enqueue(int fileType, String url, String name, ProgressTarget target,
						DownloadListener listener, ProgressListener progressListener) {
		checkConfigured();

		synchronized (tasks) {
			// A task with the same url and name already in the list makes this call a silent
			// no-op.
			if (hasTask(url, name)) return;

			// The file name is derived from name here, and fileType picks the subdirectory.
			File file = getTaskFile(name, fileType);
			// The task receives the manager's shared dispatchers; the caller's listeners are only
			// reachable through the maps below.
			DownloadTask task = new DownloadTask(url, name, file, taskListener, this.progressListener);

			DownloadRunnable downloadTask = new DownloadRunnable(task, this, target);
			tasks.add(downloadTask);

			if (null != listener) {
				listeners.put(downloadTask, listener);
			}
			if (null != progressListener) {
				progressListeners.put(downloadTask, progressListener);
			}
			if (null != target) {
				// Tags the target with the task url so updateProgress in the runnable passes its
				// stale check.
				setTag(target, task.getUrl());
			}
			// Executed while still holding the tasks lock, so an executor that runs inline keeps
			// that lock for the whole download.
			config.getExecutor().execute(downloadTask);
		}
	}

	/**
	 * Downloads synchronously into the base directory and returns the saved file
	 */
	public File download(String url, String name) {
		// Type 3 matches none of the subdirectory cases, so the file goes in the base directory.
		File file = getTaskFile(name, 3);
		return download(file, url, name);
	}

	public File download(File file, String url, String name) {
		return download(file, url, name, null);
	}

	public File download(File file, String url, String name, ProgressListener progressListener) {
		return download(file, url, name, null, progressListener);
	}


	public File download(File file, String url, String name, ProgressTarget target,
						 ProgressListener progressListener) {
		checkConfigured();

		// The callback is both the task's listener and the entry in listeners.
		FileCapturingCallback callback = new FileCapturingCallback(this);

		DownloadTask task = new DownloadTask(url, name, file, callback, progressListener);

		DownloadRunnable runnable = new DownloadRunnable(task, this, target);
		// Marks the runnable as synchronous, so code reading isSynchronous can tell it from
		// executor-run tasks.
		runnable.setSynchronous(true);

		// This runnable skips the duplicate check and is never added to tasks, so attachTag cannot
		// find it.
		listeners.put(runnable, callback);
		if (null != progressListener) {
			progressListeners.put(runnable, progressListener);
		}

		// Runs on the calling thread, so this method blocks until the transfer ends.
		runnable.run();

		// Returns whatever file the callback captured during run.
		return callback.getFile();
	}

	// singleton instance
	private static DownloadManager instance;

}
