/*
 * Mutable holder for a download's url, name, destination file, completion listener and progress
 * listener. DownloadRunnable copies both listeners when it is constructed, so setting either
 * listener afterwards does not change an existing runnable.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import java.io.File;

import ralriMex.coCan.direCover.http.download.listener.DownloadListener;
import ralriMex.coCan.direCover.http.download.progress.ProgressListener;

public class DownloadTask {

	private String url;

	private String name;

	/**
	 * the file the download is saved to
	 */
	private File file;

	private DownloadListener listener;

	private ProgressListener progressListener;


	public DownloadTask(String url, String name, File file, DownloadListener listener,
						ProgressListener progressListener) {
		this.url = url;
		this.name = name;
		this.file = file;
		this.listener = listener;
		this.progressListener = progressListener;
	}


	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public void setName(String name) { this.name = name; }

	public ProgressListener getProgressListener() {
		return progressListener;
	}

	public String getName() { return name; }

	public DownloadListener getListener() {
		return listener;
	}

	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}
}
