package ralriMex.cuPopDatabase.pmbruhg.async;

import java.security.PrivilegedAction;
import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Factory and utility methods for {@link java.util.concurrent.Executor Executor}, {@link java.util.concurrent.ExecutorService ExecutorService},
 * {@link java.util.concurrent.ScheduledExecutorService ScheduledExecutorService}, {@link java.util.concurrent.ThreadFactory ThreadFactory}, and
 * {@link java.util.concurrent.Callable Callable} classes. This class supports the
 * following kinds of methods:
 *
 * <ul>
 *   <li> Methods that create and return an {@link java.util.concurrent.ExecutorService ExecutorService}
 *        set up with commonly useful configuration settings.
 *   <li> Methods that create and return a {@link java.util.concurrent.ScheduledExecutorService ScheduledExecutorService}
 *        set up with commonly useful configuration settings.
 *   <li> Methods that create and return a "wrapped" ExecutorService, that
 *        disables reconfiguration by making implementation-specific methods
 *        inaccessible.
 *   <li> Methods that create and return a {@link java.util.concurrent.ThreadFactory ThreadFactory}.
 *   <li> Methods that create and return a {@link java.util.concurrent.Callable Callable}
 *        out of other closure-like forms, so they can be used
 *        in execution methods requiring <tt>Callable</tt>.
 * </ul>
 *
 */
public class Executors {
	/**
	 * Cannot instantiate.
	 */
	private Executors() {
	}

	/**
	 * Creates a thread pool that reuses a fixed number of threads
	 * operating off a shared unbounded queue.
	 *
	 * @param nThreads the number of threads in the pool
	 * @return the newly created thread pool
	 * @throws java.lang.IllegalArgumentException if {@code nThreads <= 0}
	 */
	public static ExecutorService newFixedThreadPool(final int nThreads) {
		return new ThreadPoolExecutor(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
	}

	/**
	 * Creates a thread pool that reuses a fixed number of threads
	 * operating off a shared unbounded queue, using the provided
	 * ThreadFactory to create new threads when needed.
	 *
	 * @param nThreads      the number of threads in the pool
	 * @param threadFactory the factory to use when creating new threads
	 * @return the newly created thread pool
	 * @throws java.lang.NullPointerException     if threadFactory is null
	 * @throws java.lang.IllegalArgumentException if {@code nThreads <= 0}
	 */
	public static ExecutorService newFixedThreadPool(final int nThreads, final ThreadFactory threadFactory) {
		return new ThreadPoolExecutor(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
	}

	/**
	 * Creates an Executor that uses a single worker thread operating
	 * off an unbounded queue. (Note however that if this single
	 * thread terminates due to a failure during execution prior to
	 * shutdown, a new one will take its place if needed to execute
	 * subsequent tasks.)  Tasks are guaranteed to execute
	 * sequentially, and no more than one task will be active at any
	 * given time. Unlike the otherwise equivalent
	 * <tt>newFixedThreadPool(1)</tt> the returned executor is
	 * guaranteed not to be reconfigurable to use additional threads.
	 *
	 * @return the newly created single-threaded Executor
	 */
	public static ExecutorService newSingleThreadExecutor() {
		return new FinalizableDelegatingExecutorService
				(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()));
	}

	/**
	 * Creates an Executor that uses a single worker thread operating
	 * off an unbounded queue, and uses the provided ThreadFactory to
	 * create a new thread when needed. Unlike the otherwise
	 * equivalent <tt>newFixedThreadPool(1, threadFactory)</tt> the
	 * returned executor is guaranteed not to be reconfigurable to use
	 * additional threads.
	 *
	 * @param threadFactory the factory to use when creating new
	 *                      threads
	 * @return the newly created single-threaded Executor
	 * @throws java.lang.NullPointerException if threadFactory is null
	 */
	public static ExecutorService newSingleThreadExecutor(final ThreadFactory threadFactory) {
		return new FinalizableDelegatingExecutorService
				(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory));
	}

	/**
	 * Creates a thread pool that creates new threads as needed, but
	 * will reuse previously constructed threads when they are
	 * available.  These pools will typically improve the performance
	 * of programs that execute many short-lived asynchronous tasks.
	 * Calls to <tt>execute</tt> will reuse previously constructed
	 * threads if available. If no existing thread is available, a new
	 * thread will be created and added to the pool. Threads that have
	 * not been used for sixty seconds are terminated and removed from
	 * the cache. Thus, a pool that remains idle for long enough will
	 * not consume any resources. Note that pools with similar
	 * properties but different details (for example, timeout parameters)
	 * may be created using {@link ThreadPoolExecutor} constructors.
	 *
	 * @return the newly created thread pool
	 */
	public static ExecutorService newCachedThreadPool() {
		return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
				60L, TimeUnit.SECONDS,
				new SynchronousQueue());
	}

	/**
	 * Creates a thread pool that creates new threads as needed, but
	 * will reuse previously constructed threads when they are
	 * available, and uses the provided
	 * ThreadFactory to create new threads when needed.
	 *
	 * @param threadFactory the factory to use when creating new threads
	 * @return the newly created thread pool
	 * @throws java.lang.NullPointerException if threadFactory is null
	 */
	public static ExecutorService newCachedThreadPool(final ThreadFactory threadFactory) {
		return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
				60L, TimeUnit.SECONDS,
				new SynchronousQueue(),
				threadFactory);
	}

	/**
	 * Creates a single-threaded executor that can schedule commands
	 * to run after a given delay, or to execute periodically.
	 * (Note however that if this single
	 * thread terminates due to a failure during execution prior to
	 * shutdown, a new one will take its place if needed to execute
	 * subsequent tasks.)  Tasks are guaranteed to execute
	 * sequentially, and no more than one task will be active at any
	 * given time. Unlike the otherwise equivalent
	 * <tt>newScheduledThreadPool(1)</tt> the returned executor is
	 * guaranteed not to be reconfigurable to use additional threads.
	 *
	 * @return the newly created scheduled executor
	 */
	public static ScheduledExecutorService newSingleThreadScheduledExecutor() {
		return new DelegatingScheduledExecutorService
				(new ScheduledThreadPoolExecutor(1));
	}

	/**
	 * Creates a single-threaded executor that can schedule commands
	 * to run after a given delay, or to execute periodically.  (Note
	 * however that if this single thread terminates due to a failure
	 * during execution prior to shutdown, a new one will take its
	 * place if needed to execute subsequent tasks.)  Tasks are
	 * guaranteed to execute sequentially, and no more than one task
	 * will be active at any given time. Unlike the otherwise
	 * equivalent <tt>newScheduledThreadPool(1, threadFactory)</tt>
	 * the returned executor is guaranteed not to be reconfigurable to
	 * use additional threads.
	 *
	 * @param threadFactory the factory to use when creating new
	 *                      threads
	 * @return a newly created scheduled executor
	 * @throws java.lang.NullPointerException if threadFactory is null
	 */
	public static ScheduledExecutorService newSingleThreadScheduledExecutor(ThreadFactory threadFactory) {
		return new DelegatingScheduledExecutorService
				(new ScheduledThreadPoolExecutor(1, threadFactory));
	}

	/**
	 * Creates a thread pool that can schedule commands to run after a
	 * given delay, or to execute periodically.
	 *
	 * @param corePoolSize the number of threads to keep in the pool,
	 *                     even if they are idle
	 * @return a newly created scheduled thread pool
	 * @throws java.lang.IllegalArgumentException if {@code corePoolSize < 0}
	 */
	public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize) {
		return new ScheduledThreadPoolExecutor(corePoolSize);
	}

	/**
	 * Creates a thread pool that can schedule commands to run after a
	 * given delay, or to execute periodically.
	 *
	 * @param corePoolSize  the number of threads to keep in the pool,
	 *                      even if they are idle
	 * @param threadFactory the factory to use when the executor
	 *                      creates a new thread
	 * @return a newly created scheduled thread pool
	 * @throws java.lang.IllegalArgumentException if {@code corePoolSize < 0}
	 * @throws java.lang.NullPointerException     if threadFactory is null
	 */
	public static ScheduledExecutorService newScheduledThreadPool(int corePoolSize, ThreadFactory threadFactory) {
		return new ScheduledThreadPoolExecutor(corePoolSize, threadFactory);
	}

	/**
	 * Returns a wrapped ExecutorService, that
	 * delegates all defined {@code ExecutorService} methods to the
	 * given executor, but not any other methods. This provides a way
	 * to safely "freeze" configuration and disallow tuning of a given
	 * concrete implementation.
	 *
	 * @param executor the underlying implementation
	 * @return an <tt>ExecutorService</tt> instance
	 * @throws java.lang.NullPointerException if executor null
	 */
	public static ExecutorService unconfigurableExecutorService(ExecutorService executor) {
		if (executor == null) {
			throw new NullPointerException();
		}
		return new DelegatingExecutorService(executor);
	}

	/**
	 * Returns a wrapped ScheduledExecutorService, that
	 * delegates all defined {@code ScheduledExecutorService} methods to the
	 * given executor, but not any other methods. This provides a way
	 * to safely "freeze" configuration and disallow tuning of a given
	 * concrete implementation.
	 *
	 * @param executor the underlying implementation
	 * @return a <tt>ScheduledExecutorService</tt> instance
	 * @throws java.lang.NullPointerException if executor null
	 */
	public static ScheduledExecutorService unconfigurableScheduledExecutorService(ScheduledExecutorService executor) {
		if (executor == null) {
			throw new NullPointerException();
		}
		return new DelegatingScheduledExecutorService(executor);
	}

	/**
	 * Returns a default thread factory used to create new threads.
	 *
	 * @return a thread factory
	 */
	public static ThreadFactory defaultThreadFactory() {
		return new DefaultThreadFactory();
	}

	/**
	 * Returns a thread factory used to create new threads that
	 * have the same permissions as the current thread.
	 *
	 * @return a thread factory
	 */
	public static ThreadFactory privilegedThreadFactory() {
		return new PrivilegedThreadFactory();
	}

	/**
	 * Returns a {@link java.util.concurrent.Callable Callable} object that, when
	 * called, runs the given task and returns the given result.  This
	 * can be useful when applying methods requiring a
	 * <tt>Callable</tt> to an otherwise resultless action.
	 *
	 * @param task   the task to run
	 * @param result the result to return
	 * @return a callable object
	 * @throws java.lang.NullPointerException if task null
	 */
	public static <T> Callable<T> callable(Runnable task, T result) {
		if (task == null) {
			throw new NullPointerException();
		}
		return new RunnableAdapter<T>(task, result);
	}

	/**
	 * Returns a {@link java.util.concurrent.Callable Callable} object that, when
	 * called, runs the given task and returns {@code null}.
	 *
	 * @param task the task to run
	 * @return a callable object
	 * @throws java.lang.NullPointerException if task null
	 */
	public static Callable<Object> callable(Runnable task) {
		if (task == null) {
			throw new NullPointerException();
		}
		return new RunnableAdapter<Object>(task, null);
	}

	/**
	 * Returns a {@link java.util.concurrent.Callable Callable} object that, when
	 * called, runs the given privileged action and returns its result.
	 *
	 * @param action the privileged action to run
	 * @return a callable object
	 * @throws java.lang.NullPointerException if action null
	 */
	public static Callable<Object> callable(final PrivilegedAction<?> action) {
		if (action == null) {
			throw new NullPointerException();
		}
		return new PrivilegedActionCallable(action);
	}

	/**
	 * Returns a {@link java.util.concurrent.Callable Callable} object that, when
	 * called, runs the given privileged exception action and returns
	 * its result.
	 *
	 * @param action the privileged exception action to run
	 * @return a callable object
	 * @throws java.lang.NullPointerException if action null
	 */
	public static Callable<Object> callable(final PrivilegedExceptionAction<?> action) {
		if (action == null) {
			throw new NullPointerException();
		}
		return new PrivilegedExceptionActionCallable(action);
	}

	/**
	 * Returns a {@link java.util.concurrent.Callable Callable} object that will, when
	 * called, execute the given {@code callable} under the current
	 * access control context. This method should normally be
	 * invoked within an {@link java.security.AccessController#doPrivileged AccessController.doPrivileged}
	 * action to create callables that will, if possible, execute
	 * under the selected permission settings holding within that
	 * action; or if not possible, throw an associated {@link java.security.AccessControlException AccessControlException}.
	 *
	 * @param callable the underlying task
	 * @return a callable object
	 * @throws java.lang.NullPointerException if callable null
	 */
	public static <T> Callable<T> privilegedCallable(Callable<T> callable) {
		if (callable == null) {
			throw new NullPointerException();
		}
		return new AccessControlCallable<T>(callable);
	}

	/**
	 * Returns a {@link java.util.concurrent.Callable Callable} object that will, when
	 * called, execute the given {@code callable} under the current
	 * access control context, with the current context class loader
	 * as the context class loader. This method should normally be
	 * invoked within an {@link java.security.AccessController#doPrivileged AccessController.doPrivileged}
	 * action to create callables that will, if possible, execute
	 * under the selected permission settings holding within that
	 * action; or if not possible, throw an associated {@link java.security.AccessControlException AccessControlException}.
	 *
	 * @param callable the underlying task
	 * @return a callable object
	 * @throws java.lang.NullPointerException if callable null
	 */
	public static <T> Callable<T> privilegedCallableUsingCurrentClassLoader(Callable<T> callable) {
		if (callable == null) {
			throw new NullPointerException();
		}
		return new ClassLoaderCallable<T>(callable);
	}
}
