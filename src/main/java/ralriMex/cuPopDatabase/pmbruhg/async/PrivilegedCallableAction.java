package ralriMex.cuPopDatabase.pmbruhg.async;

import java.security.PrivilegedExceptionAction;

/** Calls an AccessControlCallable's callable as a privileged action. */
class PrivilegedCallableAction implements PrivilegedExceptionAction<Object> {
	private final AccessControlCallable<?> owner;

	PrivilegedCallableAction(AccessControlCallable<?> owner) {
		this.owner = owner;
	}

	@Override
	public Object run() throws Exception {
		return owner.callable.call();
	}
}
