/*
 * Runs the task's background work at background thread priority and posts its result.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

class TaskWorker extends WorkerCallable {
	final WeakReferenceObjectAsyncTask task;

	TaskWorker(WeakReferenceObjectAsyncTask task) {
		this.task = task;
	}

	@Override
	public Object call() throws Exception {
		// Set first so that TaskFuture.done does not post a second result.
		task.taskInvoked.set(true);
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		return task.postResult(task.doInBackground(params));
	}
}
