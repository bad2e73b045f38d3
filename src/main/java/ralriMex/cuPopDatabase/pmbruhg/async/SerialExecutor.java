/*
 * Runs submitted tasks one at a time, in submission order, on
 * WeakReferenceObjectAsyncTask.defaultExecutor.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

class SerialExecutor implements Executor {
	final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
	Runnable active = null;

	protected synchronized void scheduleNext() {
		// An empty queue leaves active null, so the next execute call starts the chain again.
		if ((active = tasks.poll()) != null) {
			WeakReferenceObjectAsyncTask.defaultExecutor.execute(active);
		}
	}

	@Override
	public synchronized void execute(final Runnable r) {
		// Each task is wrapped so it calls scheduleNext when it ends.
		tasks.offer(new SerialRunnable(this, r));
		if (active == null) {
			scheduleNext();
		}
	}
}
