/*
 * Runs one upload request end to end. It optionally resizes through the options' Resizer, uploads
 * through the configured Uploader while ThrottledProgressListener reports progress, then parses
 * the response with the options' parser factory or the config's. Cancellation is checked before
 * and after the upload and after parsing. Every exit path calls deliverError or deliverParsed,
 * which first remove the task from the TaskManager and then deliver inline in synchronous mode or
 * through the handler otherwise.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import crypto.CryptoUtil;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.image.Resizer;
import ralriMex.coCan.direCover.network.executor.lookup.ParseResult;
import ralriMex.coCan.direCover.network.executor.lookup.ParserFactory;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.ProgressListener;
import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload.Uploader;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class RequestTask implements Runnable {
    private static final String LOG_TAG = CryptoUtil.decodeWithSeedAndKey(new byte[]{}, (byte) 77, new byte[]{});

    private Handler handler;

    /**
     * When true, result delivery runs inline on the thread executing run; progress still posts
     * through handler.
     */
    private boolean runSynchronously = false;

    /**
     * Set by cancel from another thread and read by the worker in run and by the progress
     * listener, hence volatile.
     */
    volatile boolean canceled;

    /**
     * setTarget may replace this from the thread calling attachListener while the worker reads it.
     */
    volatile ProgressTarget target;

    int progress = 0; // last reported percentage, 0..100

    RequestInfo request;
    private TaskManager manager;

    private DispatcherConfig config;

    /**
     * Bound to this task; it stores each percentage and forwards throttled updates to
     * notifyProgress.
     */
    private ProgressListener progressListener = new ThrottledProgressListener(this);

    public RequestTask(TaskManager manager, RequestInfo request, ProgressTarget target, Handler handler) {
        this.manager = manager;
        this.config = manager.getConfig();
        this.request = request;
        this.target = target;
        this.handler = handler;
    }

    /**
     * Reporting through deliverError means a canceled task still leaves the manager's list and
     * still notifies its listener.
     */
    private boolean isCanceled() {
        if (canceled) {
            // error code 4: the task was canceled
            deliverError(ErrorCodes.ERROR_ABORTED, null);
            return true;
        }
        return false;
    }

    /**
     * Posts only when a chunk observer or a target exists. Because the handler is passed
     * explicitly, progress is always posted, even in synchronous mode.
     */
    final void notifyProgress(long total, long done, int percent) {
        if (request.getProgressObserver() != null || target != null) {
            postOnHandler(new ProgressDeliveryTask(this,
                    done, total, percent), handler);
        }
    }

    /**
     * Stale when the tag map no longer holds this request's URL for the target, either because the
     * target was remapped to another URL or because its entry was removed.
     */
    final boolean isStale(ProgressTarget target) {
        return !request.getUrl().equals(manager.getTagFor(target));
    }

    private void removeFromManager() {
        manager.removeTask(this);
    }

    /**
     * A null target does nothing. The entry is removed if the target reports cleared, or if it
     * still maps to this URL. A target already remapped to another request keeps that newer entry.
     */
    final void releaseTarget(ProgressTarget target) {
        if (target != null) {
            if (isCleared(target))
                manager.removeResultTag(target);
            else if (!isStale(target))
                manager.removeResultTag(target);
        }
    }

    final boolean isCleared(ProgressTarget target) {
        return target.isCleared();
    }

    /**
     * Removal happens before the post, so by the time the listener runs, a new enqueue for the
     * same URL starts a fresh upload instead of attaching here.
     */
    private void deliverParsed(ParseResult result) {
        removeFromManager();
        postOnHandler(new DeliverSuccessTask(this, result), null);
    }

    private void deliverError(int code, String message) {
        removeFromManager();
        postOnHandler(new ErrorDeliveryTask(this, code, message), null);
    }

    /**
     * A non-null uiHandler always receives a post. With null, the runnable runs inline in
     * synchronous mode, or is posted on the task's own handler otherwise. Results pass null here;
     * progress passes the handler.
     */
    private void postOnHandler(Runnable runnable, Handler uiHandler) {
        if (uiHandler != null) {
            uiHandler.post(runnable);
        } else {
            if (runSynchronously) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    @Override
    public void run() {
        if (isCanceled()) return;
        RequestConfig options = request.getOptions();
        if (options != null) {
            Resizer resizer = options.getResizer();
            if (resizer != null) {
                // The resizer's return value replaces the request's tag before upload, so
                // countTasksByTag matches on the resized value.
                String resizedPath = resizer.resize(request.getDefaultTag());
                request.setTag(resizedPath);
            }
        }
        Uploader uploader = config.getUploader();
        String response = null;
        try {
            response = uploader.upload(request, progressListener);
            // A cancel that arrived during the upload is detected only after upload returns, and
            // it is reported as aborted instead of being parsed.
            if (isCanceled()) return;
        } catch (IOException e) {
            LogHelper.logWarn(LOG_TAG, e.getMessage());
            // error code 1: I/O failure during the request
            deliverError(1, e.getMessage());
            return;
        } catch (Exception e) {
            // error code 0: any other failure during the request
            deliverError(ErrorCodes.ERROR_UNKNOWN, e.getMessage());
            return;
        }

        try {
            ParseResult result;
            ParserFactory parserFactory;
            // A per-request parser factory overrides the config's.
            parserFactory = options == null ? null : options.getParserFactory();
            result = parserFactory == null ? config.getParserFactory().parse(response) :
                    parserFactory.parse(response);
            if (isCanceled()) return;
            if (result.isSuccess())
                deliverParsed(result);
            else
                // error code 2: the response was parsed but reported a failure
                deliverError(2, result.getErrorMessage());
        } catch (Exception e) {
            LogHelper.logWarn(LOG_TAG, e.getMessage());
            // error code 3: parsing the response threw
            deliverError(3, e.getMessage());
        }
    }

    public RequestInfo getRequest() {
        return request;
    }

    /**
     * Called from attachListener, possibly off the main thread. On the main looper the last known
     * percentage is applied at once; otherwise a ProgressUpdateTask is posted so the target is
     * updated on the handler's thread.
     */
    public void setTarget(ProgressTarget target) {
        this.target = target;
        if (target != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                target.applyProgress(progress);
            } else {
                handler.post(new ProgressUpdateTask(this, target));
            }
        }
    }

    /**
     * The flag is set first so the worker reports aborted at its next check, then the uploader is
     * asked to stop this request.
     */
    public void cancel() {
        canceled = true;
        config.getUploader().cancel(request);
    }

    public void setRunSynchronously(boolean runSynchronously) {
        this.runSynchronously = runSynchronously;
    }
}
