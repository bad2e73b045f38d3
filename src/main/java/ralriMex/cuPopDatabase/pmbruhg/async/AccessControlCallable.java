/*
 * Runs a wrapped Callable under the AccessControlContext captured when the wrapper was built,
 * rather than the context of whichever thread later calls it.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.concurrent.Callable;

final class AccessControlCallable<T> implements Callable<T> {
	private final AccessControlContext accessControlContext;
	final Callable<T> callable;

	AccessControlCallable(Callable<T> callable) {
		this.callable = callable;
		// Captured on the creating thread, so call can restore it later on another thread.
		accessControlContext = AccessController.getContext();
	}

	@Override
	public T call() throws Exception {
		try {
			return (T) AccessController.doPrivileged(new PrivilegedCallableAction(this),
					accessControlContext);
		} catch (PrivilegedActionException e) {
			// Unwraps the action's checked exception so callers see the task's own exception.
			throw e.getException();
		}
	}
}
