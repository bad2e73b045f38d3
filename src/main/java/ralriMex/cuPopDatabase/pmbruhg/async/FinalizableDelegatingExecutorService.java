/*
 * Shuts the wrapped executor down when the wrapper is finalized, so an unreferenced executor stops
 * taking work.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import java.util.concurrent.ExecutorService;

class FinalizableDelegatingExecutorService
		extends DelegatingExecutorService {
	FinalizableDelegatingExecutorService(ExecutorService executor) {
		super(executor);
	}

	@Override
	protected void finalize() {
		super.shutdown();
	}
}
