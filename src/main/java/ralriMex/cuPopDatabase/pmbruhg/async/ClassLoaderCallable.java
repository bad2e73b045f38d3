package ralriMex.cuPopDatabase.pmbruhg.async;

import java.util.concurrent.Callable;

/**
 * A Callable that calls its callable with the context class loader of the thread that made it, restoring the
 * caller's own afterwards.
 */
final class ClassLoaderCallable<T> implements Callable<T> {
	private final Callable<T> callable;
	private final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

	ClassLoaderCallable(Callable<T> callable) {
		this.callable = callable;
	}

	@Override
	public T call() throws Exception {
		Thread thread = Thread.currentThread();
		ClassLoader saved = thread.getContextClassLoader();
		thread.setContextClassLoader(classLoader);
		try {
			return callable.call();
		} finally {
			thread.setContextClassLoader(saved);
		}
	}
}
