package ralriMex.cuPopDatabase.pmbruhg.async;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A background task in the shape of Android's AsyncTask that holds the object it works for only weakly:
 * {@link #doInBackground} runs on a pool thread, tasks started with {@link #execute} one after another; the result
 * and progress come back on the main thread, and {@link #onPostExecute} is called only while the object still lives.
 */
public abstract class WeakReferenceObjectAsyncTask {
	static final Executor defaultExecutor = Executors.newCachedThreadPool(new NamedThreadFactory());
	private static final Executor serialExecutor = new SerialExecutor();
	private static TaskHandler handler;

	final AtomicBoolean taskInvoked = new AtomicBoolean();
	private final WeakReference<Object> object;
	private final WorkerCallable worker = new TaskWorker(this);
	private final TaskFuture future = new TaskFuture(this, worker);

	protected WeakReferenceObjectAsyncTask(Object object) {
		this.object = new WeakReference<>(object);
	}

	protected abstract Object doInBackground(Object[] params);

	protected void onPostExecute(Object object, Object result) {
	}

	protected void onProgressUpdate(Object[] values) {
	}

	/** Queues the task behind those started before it; call it on the main thread. */
	public final WeakReferenceObjectAsyncTask execute(Object... params) {
		worker.params = params;
		serialExecutor.execute(future);
		return this;
	}

	protected final void publishProgress(Object... values) {
		getHandler().obtainMessage(2, new TaskResult(this, values)).sendToTarget();
	}

	Object postResult(Object result) {
		getHandler().obtainMessage(1, new TaskResult(this, result)).sendToTarget();
		return result;
	}

	void finish(Object result) {
		Object owner = object.get();
		if (owner != null) {
			onPostExecute(owner, result);
		}
	}

	private static synchronized TaskHandler getHandler() {
		if (handler == null) {
			handler = new TaskHandler(Looper.getMainLooper());
		}
		return handler;
	}
}
