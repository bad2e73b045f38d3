/*
 * Adds the four scheduling methods to the forwarding wrapper and keeps the same executor twice:
 * the superclass field, typed as ExecutorService, serves the base methods, and this class's field
 * serves scheduling. Executors.newSingleThreadScheduledExecutor returns one of these, so its
 * one-thread ScheduledThreadPoolExecutor cannot be cast back and given more threads.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A ScheduledExecutorService that hands every scheduling method on to the one it wraps and shows nothing else of it.
 */
class DelegatingScheduledExecutorService extends DelegatingExecutorService implements ScheduledExecutorService {
	/**
	 * The same object as the superclass's private field, kept here with the scheduled type so no
	 * cast is needed.
	 */
	private final ScheduledExecutorService executor;

	DelegatingScheduledExecutorService(ScheduledExecutorService executor) {
		super(executor);
		this.executor = executor;
	}

	@Override
	public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
		return executor.schedule(command, delay, unit);
	}

	@Override
	public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
		return executor.schedule(callable, delay, unit);
	}

	@Override
	public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
		// Fixed-rate timing and cancellation come from the wrapped executor, which also returns
		// the future.
		return executor.scheduleAtFixedRate(command, initialDelay, period, unit);
	}

	@Override
	public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
		return executor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
	}
}
