package quataRel.documentAssFlash.editorUi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The engine's downloader. Each request runs a {@link DownloadTask} on the downloader's thread: to
 * memory when no target file is given, else into the target's partial file (the target's path with
 * the temp suffix), which is resumed where its host reported a length before and then moved to the
 * target. Progress and the result go back to the engine.
 */
public class boolPix {
    static final String TAG = boolPix.class.getSimpleName();
    static final Map<String, Boolean> hostResumable = new ConcurrentHashMap<>();
    private static final boolPix instance = new boolPix(".part");
    private static int sequence = 0;
    final String tempSuffix;
    final OkHttpClient client = new OkHttpClient();
    final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    boolPix(String tempSuffix) {
        this.tempSuffix = tempSuffix;
    }

    /**
     * Starts a download of url, to the file at path (empty: to memory), with the given header
     * name/value pairs; returns the request's id.
     */
    public static synchronized int download(String url, String path, String[] headers) {
        int requestId = sequence++;
        instance.executor.execute(new DownloadTask(path, url, instance, headers, requestId));
        return requestId;
    }

    /** Cancels every download in flight. */
    public static void cancelAll() {
        instance.executor.execute(new CancelAllTask(instance));
    }

    void onComplete(int requestId, int code, String error, byte[] data) {
        calls.remove(requestId);
        downloadComplete(requestId, code, error, data);
    }

    void onProgress(int requestId, long chunk, long done, long total) {
        downloadProgress(requestId, done, total);
    }

    static native void downloadComplete(int requestId, int code, String error, byte[] data);

    static native void downloadProgress(int requestId, long done, long total);

    /** Tells the engine that a download has been delivered in full. */
    native void notifyFinished();
}
