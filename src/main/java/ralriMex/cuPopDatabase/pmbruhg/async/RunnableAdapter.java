package ralriMex.cuPopDatabase.pmbruhg.async;

import java.util.concurrent.Callable;

/** A Callable that runs a task and returns the given result. */
final class RunnableAdapter<T> implements Callable<T> {
	private final Runnable task;
	private final T result;

	RunnableAdapter(Runnable task, T result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public T call() {
		task.run();
		return result;
	}
}
