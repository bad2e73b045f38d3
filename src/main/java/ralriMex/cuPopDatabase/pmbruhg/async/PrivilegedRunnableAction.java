package ralriMex.cuPopDatabase.pmbruhg.async;

import java.security.PrivilegedAction;

/** Runs a PrivilegedRunnable's task as a privileged action. */
class PrivilegedRunnableAction implements PrivilegedAction<Object> {
	private final PrivilegedRunnable owner;

	PrivilegedRunnableAction(PrivilegedRunnable owner) {
		this.owner = owner;
	}

	@Override
	public Object run() {
		owner.task.run();
		return null;
	}
}
