/*
 * Creates threads named with a fixed StringCipher prefix followed by a counter starting at 1.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import cipher.StringCipher;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
	/**
	 * Atomic, so concurrent newThread calls each get a distinct number.
	 */
	private final AtomicInteger threadNumber = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, StringCipher
				.decodeWithSeedAndKey(new byte[]{}, (byte) 5, new byte[]{}) + threadNumber.getAndIncrement());
	}
}
