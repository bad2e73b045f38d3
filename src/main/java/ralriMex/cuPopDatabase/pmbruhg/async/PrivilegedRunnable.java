/*
 * Runs a task under the AccessControlContext held by its PrivilegedThreadFactory, by passing
 * itself to PrivilegedRunnableAction inside doPrivileged.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import java.security.AccessController;

class PrivilegedRunnable implements Runnable {
	final Runnable task;
	final PrivilegedThreadFactory factory;

	PrivilegedRunnable(PrivilegedThreadFactory factory,
	                   Runnable task) {
		this.factory = factory;
		this.task = task;
	}

	@Override
	public void run() {
		AccessController.doPrivileged(new PrivilegedRunnableAction(this), factory.accessControlContext);
	}
}
