/*
 * Holds the single ActivityStack, built when this class is initialized on the first getInstance
 * call.
 */
package ralriMex.cuPopDatabase.activity;

class ActivityStackHolder {
	private ActivityStackHolder() {
	}

	static final ActivityStack INSTANCE = new ActivityStack();
}
