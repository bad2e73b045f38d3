/*
 * Holds the settings that DownloadManager reads: the application context, the executor, whether
 * that executor was custom, and the base download directory. All of them are copied once from a
 * DownloadConfigBuilder into final fields. resolveDirectory picks a base directory: a subdirectory
 * of the app's external Downloads files directory when the external storage state and a permission
 * check both pass, and the cache directory otherwise.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import strings.StringDecoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.Executor;

public class DownloadConfig {

	static String getTag() {
		return TAG;
	}

	private static final String TAG = "";


	private final Context context;

	private final Executor executor;
	private final boolean customExecutor;

	private final File directory;

	/**
	 * True only when the calling process or this app holds the permission named by the decoded
	 * string.
	 */
	private static boolean hasStoragePermission(Context context) {
		int perm = context.checkCallingOrSelfPermission(
			StringDecoder.decodeWithSeedAndKey(new byte[]{},
					(byte) 7, new byte[]{}));
		return perm == PackageManager.PERMISSION_GRANTED;
	}



	/**
	 * Returns the external subdirectory only when storage is in the expected state, the permission
	 * is granted, and the directory already exists or mkdirs succeeds. Any other case gives
	 * context.getCacheDir(), so callers always get a directory.
	 */
	public static File resolveDirectory(Context context, String subDir) {

		File directory = null;

		if (StringDecoder.decodeWithSeed((byte) 7,
				new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) && hasStoragePermission(context)) {
			directory = new File(context.getExternalFilesDir(
					Environment.DIRECTORY_DOWNLOADS), subDir);
		}
		if (null != directory && (directory.exists() || directory.mkdirs())) {
			return directory;
		} else {
			return context.getCacheDir();
		}
	}


	public File getDirectory() { return this.directory ; }

	public boolean isCustomExecutor() {
		return customExecutor;
	}

	public Executor getExecutor() {
		return executor;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Package-private, so instances come from the builder in this package, and every field is set
	 * exactly once here.
	 */
	DownloadConfig(DownloadConfigBuilder builder) {
		this.context = builder.context;
		this.executor = builder.executor;
		this.customExecutor = builder.customExecutor;
		this.directory = builder.directory;
	}
}
