package ralriMex.cuPopDatabase.pmbruhg.async;

import java.util.concurrent.Callable;

/** The background half of a WeakReferenceObjectAsyncTask: holds the parameters it is called with. */
abstract class WorkerCallable implements Callable<Object> {
	Object[] params;
}
