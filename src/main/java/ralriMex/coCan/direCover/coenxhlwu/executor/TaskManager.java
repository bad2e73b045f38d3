/*
 * Holds state shared by the dispatcher and its tasks. A lock-guarded list of running tasks is used
 * for duplicate matching, counting and cancel-all. A synchronized map links each progress target's
 * view hash to the URL it currently shows. Tasks join the list in submit before reaching the
 * executor, and leave through removeTask when they deliver.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import ralriMex.coCan.direCover.http.executor.progress.ProgressTarget;

public class TaskManager {
    private Executor executor;

    /**
     * Keyed by getViewHash rather than the target object, so two targets with the same hash share
     * one entry; the stored URL is what isStale compares against.
     */
    private Map<Integer, String> resultTags =
            Collections.synchronizedMap(new HashMap<Integer, String>());

    /**
     * Plain ArrayList; every access goes through lock.
     */
    private List<RequestTask> tasks = new ArrayList<>();

    private Object lock = new Object();

    private DispatcherConfig config;

    public TaskManager(DispatcherConfig config) {
        this.config = config;
        this.executor = config.getExecutor();
    }

    private void addTask(RequestTask task) {
        synchronized (lock) {
            tasks.add(task);
        }
    }

    public void removeResultTag(ProgressTarget target) {
        resultTags.remove(target.getViewHash());
    }

    /**
     * Matches on both URL and default tag; only the first match receives the new target, and the
     * search stops there.
     */
    public boolean attachListener(String url, String defaultTag,
                                               ProgressTarget target) {
        synchronized (lock) {
            for (RequestTask task : tasks) {
                RequestInfo request = task.getRequest();
                if (request.getUrl().equals(url)
                        && request.getDefaultTag().equals(defaultTag)) {
                    task.setTarget(target);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a snapshot so callers can iterate without holding the lock.
     */
    public List<RequestTask> getTasks() {
        synchronized (lock) {
            List<RequestTask> copy = new ArrayList<>();
            copy.addAll(tasks);
            return copy;
        }
    }

    public String getTagFor(ProgressTarget target) {
        return resultTags.get(target.getViewHash());
    }

    public int countTasksByTag(String tag) {
        synchronized (lock) {
            if (TextUtils.isEmpty(tag)) return tasks.size();
            int count = 0;
            for (RequestTask task : tasks) {
                String key = task.getRequest().getTag();
                // Tasks without a tag become "", which only an empty prefix matches, and that case
                // returned earlier; so untagged tasks are never counted here. Example: prefix
                // "img" counts tags "img" and "img/1" but not "pic".
                if (key == null) key = "";
                if (key.startsWith(tag)) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * removeTask calls from other threads block until this loop ends. Afterwards the tag map is
     * emptied, so every target loses its URL.
     */
    public void cancelAll() {
        synchronized (lock) {
            for (RequestTask task : tasks) {
                task.cancel();
            }
        }
        resultTags.clear();
    }

    public void putResultTag(ProgressTarget target, String url) {
        resultTags.put(target.getViewHash(), url);
    }

    /**
     * The task is listed before execute, so it can be found even before its run begins.
     */
    public void submit(RequestTask task) {
        addTask(task);
        executor.execute(task);
    }

    public DispatcherConfig getConfig() {
        return config;
    }

    public void removeTask(RequestTask task) {
        synchronized (lock) {
            tasks.remove(task);
        }
    }
}
