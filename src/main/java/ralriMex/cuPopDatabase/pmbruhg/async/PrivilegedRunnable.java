package ralriMex.cuPopDatabase.pmbruhg.async;

import java.security.AccessController;

class PrivilegedRunnable implements Runnable {
	final Runnable task;
	final PrivilegedThreadFactory context;

	PrivilegedRunnable(PrivilegedThreadFactory context,
	                   Runnable task) {
		this.context = context;
		this.task = task;
	}

	@Override
	public void run() {
		AccessController.doPrivileged(new PrivilegedRunnableAction(this), context.accessControlContext);
	}
}
