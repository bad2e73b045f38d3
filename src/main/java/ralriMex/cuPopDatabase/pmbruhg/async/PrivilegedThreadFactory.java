package ralriMex.cuPopDatabase.pmbruhg.async;

import java.security.AccessControlContext;
import java.security.AccessController;

/**
 * Makes threads that run their task under the access control context of the thread that made the factory.
 */
class PrivilegedThreadFactory extends DefaultThreadFactory {
	final AccessControlContext accessControlContext = AccessController.getContext();

	@Override
	public Thread newThread(Runnable r) {
		return super.newThread(new PrivilegedRunnable(this, r));
	}
}
