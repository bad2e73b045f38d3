package ralriMex.coCan.direCover;

import quataRel.documentAssFlash.editorUi.robuAss;

/**
 * Where {@link instPlatform#runOnHandler} hands work that calls into the engine
 * ({@link instPlatform#setGameCallback}). The engine's own thread is not here: the work runs on
 * the main looper.
 */
public class TaskPoster {
    public void post(Runnable runnable) {
        robuAss.runOnUiThread(runnable);
    }
}
