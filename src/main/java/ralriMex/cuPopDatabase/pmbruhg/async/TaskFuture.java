package ralriMex.cuPopDatabase.pmbruhg.async;

import cipher.StringCipher;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Posts the task's result once the computation has finished,
 * unless the worker has already done so.
 */
class TaskFuture extends FutureTask {
	final WeakReferenceObjectAsyncTask task;

	TaskFuture(WeakReferenceObjectAsyncTask task, Callable callable) {
		super(callable);
		this.task = task;
	}

	@Override
	protected void done() {
		try {
			if (!task.taskInvoked.get()) {
				task.postResult(get());
			}
		} catch (InterruptedException e) {
			// don't repost; just return
		} catch (ExecutionException e) {
			throw new RuntimeException(StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 5, new byte[]{}), e.getCause());
		} catch (CancellationException e) {
			if (!task.taskInvoked.get()) {
				task.postResult(null);
			}
		}
	}
}
