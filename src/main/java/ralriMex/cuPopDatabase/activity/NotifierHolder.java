/*
 * Holds the single Notifier, built when this class is initialized on the first getInstance call.
 */
package ralriMex.cuPopDatabase.activity;

class NotifierHolder {
	private NotifierHolder() {
	}

	static final Notifier INSTANCE = new Notifier();
}
