package ralriMex.cuPopDatabase.pmbruhg.async;

import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;

/** A Callable that runs a privileged exception action and returns its result. */
final class PrivilegedExceptionActionCallable implements Callable<Object> {
	private final PrivilegedExceptionAction<?> action;

	PrivilegedExceptionActionCallable(PrivilegedExceptionAction<?> action) {
		this.action = action;
	}

	@Override
	public Object call() throws Exception {
		return action.run();
	}
}
