/*
 * Wraps an ExecutorService so callers see only the interface: the concrete pool is never exposed,
 * so it cannot be reached through the wrapper to change its settings.
 * Executors.unconfigurableExecutorService builds it after a null check, and
 * DelegatingScheduledExecutorService extends it to reuse this forwarding. Queue, threads and state
 * all belong to the wrapped executor, so shutting the wrapper down shuts that pool down.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An ExecutorService that hands every ExecutorService method on to the one it wraps and shows nothing else of it.
 */
class DelegatingExecutorService implements ExecutorService {
	/**
	 * The only state; the wrapper keeps a reference, not a copy, so anyone else holding the
	 * executor can still reconfigure it.
	 */
	private final ExecutorService executor;

	DelegatingExecutorService(ExecutorService executor) {
		this.executor = executor;
	}

	@Override
	public void execute(Runnable command) {
		// Forwarded unchanged, so the rejection policy and any exception are those of the wrapped
		// executor.
		executor.execute(command);
	}

	@Override
	public void shutdown() {
		executor.shutdown();
	}

	@Override
	public List<Runnable> shutdownNow() {
		// Returns the wrapped executor's list of tasks that never started.
		return executor.shutdownNow();
	}

	@Override
	public boolean isShutdown() {
		return executor.isShutdown();
	}

	@Override
	public boolean isTerminated() {
		return executor.isTerminated();
	}

	@Override
	public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
		return executor.awaitTermination(timeout, unit);
	}

	@Override
	public Future<?> submit(Runnable task) {
		return executor.submit(task);
	}

	@Override
	public <T> Future<T> submit(Callable<T> task) {
		return executor.submit(task);
	}

	@Override
	public <T> Future<T> submit(Runnable task, T result) {
		return executor.submit(task, result);
	}

	@Override
	public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
		// Blocking until every task ends, and the returned futures, come from the wrapped
		// executor.
		return executor.invokeAll(tasks);
	}

	@Override
	public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
			throws InterruptedException {
		return executor.invokeAll(tasks, timeout, unit);
	}

	@Override
	public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
		return executor.invokeAny(tasks);
	}

	@Override
	public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		return executor.invokeAny(tasks, timeout, unit);
	}
}
