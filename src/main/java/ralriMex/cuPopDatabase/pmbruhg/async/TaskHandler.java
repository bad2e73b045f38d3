/*
 * Delivers task messages on the given Looper's thread: what 1 finishes the task with its result,
 * what 2 passes progress, and other values are ignored.
 */
package ralriMex.cuPopDatabase.pmbruhg.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskHandler extends Handler {
	TaskHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message message) {
		TaskResult result = (TaskResult) message.obj;
		switch (message.what) {
			case 1:
				// There is only one result
				result.task.finish(result.data[0]);
				break;
			case 2:
				result.task.onProgressUpdate(result.data);
				break;
		}
	}
}
