package ralriMex.cuPopDatabase.pmbruhg.async;

import java.security.PrivilegedAction;
import java.util.concurrent.Callable;

/** A Callable that runs a privileged action and returns its result. */
final class PrivilegedActionCallable implements Callable<Object> {
	private final PrivilegedAction<?> action;

	PrivilegedActionCallable(PrivilegedAction<?> action) {
		this.action = action;
	}

	@Override
	public Object call() {
		return action.run();
	}
}
