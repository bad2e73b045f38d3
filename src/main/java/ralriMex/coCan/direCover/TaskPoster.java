package ralriMex.coCan.direCover;

import android.os.Handler;
import android.os.Looper;

/**
 * Where {@link instPlatform#runOnHandler} hands work that calls into the engine
 * ({@link instPlatform#setGameCallback}). The engine's own thread is not here: the work runs on
 * the main looper.
 */
public class TaskPoster {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
