/*
 * Singleton entry point for upload requests, usable only after initialize supplies a
 * DispatcherConfig. execute runs a RequestTask on the calling thread and returns what its
 * ValueCallback captured. enqueue hands a new task to the TaskManager's executor, unless a running
 * task already has the same URL and tag, in which case the given progress target is attached to
 * that task instead. Both paths record the target's URL in the manager's tag map so tasks can
 * later tell whether the target still belongs to them. Every shorter overload fills the missing
 * arguments with null and ends in one of the two full-argument methods.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import crypto.CryptoUtil;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.ChunkListener;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.UploadCallback;
import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class RequestDispatcher {
    private static final String LOG_TAG = CryptoUtil.decodeWithSeedAndKey(new byte[]{}, (byte) 74, new byte[]{});

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile RequestDispatcher instance;

    /**
     * Bound to the main looper; every RequestTask built here posts its progress, and in
     * asynchronous mode its results, through this handler.
     */
    private Handler handler;

    /**
     * Stays null until initialize runs; checkInitialized relies on that to reject execute and
     * enqueue calls made before setup.
     */
    private DispatcherConfig config;

    private void checkInitialized() {
        if (config == null) {
            throw new IllegalStateException(CryptoUtil.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 74));
        }
    }

    private RequestDispatcher() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The unsynchronized check keeps later calls lock-free, and the second check inside the lock
     * stops two threads that both saw null from creating two instances.
     */
    public static RequestDispatcher getInstance() {
        if (instance == null)
            synchronized (RequestDispatcher.class) {
                if (instance == null) {
                    instance = new RequestDispatcher();
                }
            }
        return instance;
    }

    private RequestInfo buildRequest(Map<String, String> header, String url, String tag,
                                                 String mimeType, String filePath, UploadCallback callback,
                                                 ChunkListener progressObserver, RequestConfig options) {
        return new RequestInfo(header, url, tag, mimeType, filePath,
                callback, progressObserver, options);
    }

    /**
     * True when the manager found a running task with this URL and default tag and moved that
     * task's progress reporting to target.
     */
    private boolean isAttached(String url, String defaultTag, ProgressTarget target) {
        return manager.attachListener(url, defaultTag, target);
    }

    /**
     * Built in initialize from the config; holds the running-task list and the target-to-URL tag
     * map.
     */
    private TaskManager manager;

    /**
     * Synchronized so concurrent calls cannot interleave setting config and manager; a second call
     * builds a fresh, empty TaskManager and replaces the old one.
     */
    public synchronized void initialize(DispatcherConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(CryptoUtil.decodeWithSeedAndKey(new byte[]{}, (byte) 74, new byte[]{}));
        }
        this.config = config;

        manager = new TaskManager(config);
    }

    public Object execute(Map<String, String> headers, String url, String cachedTag,
                                   String mimeType, String filePath) {
        return execute(headers, url, cachedTag, mimeType, filePath, null);
    }


    public void enqueue(Map<String, String> headers, String url, String cachedTag,
                                    String mimeType, String filePath,
                                    UploadCallback callback) {
        enqueue(headers, url, cachedTag, mimeType, filePath, callback, null);
    }

    public Object execute(Map<String, String> headers, String url, String cachedTag,
                                   String mimeType, String filePath,
                                   RequestConfig options) {
        return execute(null, headers, url, cachedTag, mimeType, filePath, options);
    }

    public void enqueue(Map<String, String> headers, String url, String cachedTag,
                                    String mimeType, String filePath,
                                    UploadCallback callback, RequestConfig options) {
        enqueue(headers, url, cachedTag, mimeType, filePath, callback, null, options);
    }

    public Object execute(ProgressTarget target, Map<String, String> headers, String url,
                                   String cachedTag, String mimeType, String filePath,
                                   RequestConfig requestConfig) {
        return execute(target, headers, url, cachedTag, mimeType, filePath,
                null, requestConfig);
    }

    public void enqueue(Map<String, String> header, String url, String tag,
                                    String mimeType, String filePath, UploadCallback callback,
                                    ChunkListener observer, RequestConfig options) {
        enqueue(null, header, url, tag, mimeType, filePath, callback, observer, options);
    }

    /**
     * setRunSynchronously(true) makes success and error delivery run inline, so the ValueCallback
     * already holds the value when getValue is read. Progress posts still go through the handler.
     * The task is never submitted, so attachListener, countTasks and cancelAll do not see it.
     */
    public Object execute(ProgressTarget target, Map<String, String> header, String url,
                                   String tag, String mimeType, String filePath,
                                   ChunkListener observer, RequestConfig requestConfig) {
        checkInitialized();
        // Maps the target to url before running, so releaseTarget and isStale treat the target as
        // owned by this request.
        if (target != null)
            manager.putResultTag(target, url);
        ValueCallback callback = new ValueCallback(this);
        RequestInfo request =
                buildRequest(header, url, tag, mimeType, filePath, callback,
                        observer, requestConfig);
        RequestTask task = new RequestTask(manager, request, target, handler);
        task.setRunSynchronously(true);
        task.run();
        return callback.getValue();
    }

    public void enqueue(ProgressTarget target, Map<String, String> headers, String url,
                                    String cachedTag, String mimeType, String filePath,
                                    UploadCallback callback, RequestConfig requestConfig) {
        enqueue(target, headers, url, cachedTag, mimeType, filePath, callback,
                null, requestConfig);
    }

    public void enqueue(ProgressTarget target, Map<String, String> header, String url,
                                    String cachedTag, String mimeType, String filePath,
                                    UploadCallback callback, ChunkListener observer,
                                    RequestConfig requestConfig) {
        // Any exception, including the IllegalStateException from checkInitialized, is logged as a
        // warning and not rethrown, so the caller gets no signal when nothing was queued.
        try {
            checkInitialized();
            if (target != null)
                manager.putResultTag(target, url);
            // A matching task is already running: its progress now goes to target, and no second
            // upload starts.
            if (isAttached(url, cachedTag, target)) return;
            RequestInfo request =
                    buildRequest(header, url, cachedTag, mimeType, filePath, callback,
                            observer, requestConfig);
            RequestTask task = new RequestTask(manager, request, target, handler);
            // submit adds the task to the list before executing it, so attachListener and
            // countTasks can find it while it runs.
            manager.submit(task);
        } catch (Exception e) {
            LogHelper.logWarn(LOG_TAG, e.getMessage());
        }
    }


    /**
     * A null indicator is ignored. With no matching running task the indicator is hidden;
     * otherwise the matching task now reports to it and the indicator is mapped to url.
     */
    public void rejectRequest(String url, String tag, ProgressTarget indicator) {
        if (indicator == null) return;
        if (!isAttached(url, tag, indicator)) {
            indicator.setVisibility(View.GONE);
        } else {
            manager.putResultTag(indicator, url);
        }
    }

    /**
     * Same matching as above, but with no running task the target shows the given fixed progress
     * value instead of being hidden.
     */
    public void rejectRequest(String url, String tag, ProgressTarget target,
                                       int progress) {
        if (target == null) return;
        if (!isAttached(url, tag, target)) {
            target.applyProgress(progress);
        } else {
            manager.putResultTag(target, url);
        }
    }

    /**
     * A null or empty tag counts every listed task; otherwise only tasks whose tag starts with the
     * given prefix are counted.
     */
    public int countTasks(String tag) {
        return manager.countTasksByTag(tag);
    }
}
