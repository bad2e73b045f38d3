/*
 * Runs one task for SerialExecutor, then has the executor start the next queued task.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

class SerialRunnable implements Runnable {
	final Runnable task;
	final SerialExecutor serialExecutor;

	SerialRunnable(SerialExecutor serialExecutor, Runnable task) {
		this.serialExecutor = serialExecutor;
		this.task = task;
	}

	@Override
	public void run() {
		try {
			task.run();
		} finally {
			// This sits in finally, so a task that throws does not stall the queue.
			serialExecutor.scheduleNext();
		}
	}
}
