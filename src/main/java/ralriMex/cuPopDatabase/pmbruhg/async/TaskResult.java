package ralriMex.cuPopDatabase.pmbruhg.async;

/** What a WeakReferenceObjectAsyncTask posts to the main thread: its result or its progress values. */
class TaskResult {
	final WeakReferenceObjectAsyncTask task;
	final Object[] data;

	TaskResult(WeakReferenceObjectAsyncTask task, Object... data) {
		this.task = task;
		this.data = data;
	}
}
