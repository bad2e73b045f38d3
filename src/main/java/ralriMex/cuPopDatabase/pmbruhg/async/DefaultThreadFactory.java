/*
 * Each factory takes the next pool number once, when it is made, and numbers its own threads from
 * 1, so the third thread of the second factory is named pool-2-thread-3.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes non-daemon threads of normal priority in the creating thread's group, numbered per pool.
 */
class DefaultThreadFactory implements ThreadFactory {
	private static final AtomicInteger poolNumber = new AtomicInteger(1);
	private final ThreadGroup group = Thread.currentThread().getThreadGroup();
	private final AtomicInteger threadNumber = new AtomicInteger(1);
	private final String namePrefix = "pool-" + poolNumber.getAndIncrement() + "-thread-";

	@Override
	public Thread newThread(Runnable r) {
		// A stack size of 0 leaves the stack size to the platform default.
		Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
		t.setDaemon(false);
		t.setPriority(Thread.NORM_PRIORITY);
		return t;
	}
}
