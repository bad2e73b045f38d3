package quataRel.documentAssFlash.editorUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ralriMex.coCan.direCover.TaskPoster;
import ralriMex.coCan.direCover.instPlatform;

/**
 * The game engine's host Activity, without the engine (which is not here): work handed to the
 * engine's thread runs on the main looper instead, and each lifecycle step goes on to the
 * platform's relay ({@link instPlatform}), which it gives the engine-thread poster ({@link TaskPoster}).
 */
public class HostActivity extends Activity {
    /** Engine preparation; the native engine is not here. */
    public static void prepare() {
    }

    /** Runs the task on the engine's thread: here, the main looper. */
    public void postTask(Runnable task) {
        robuAss.runOnUiThread(task);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instPlatform.setGameCallback(new TaskPoster());
        instPlatform.onActivityCreated(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        instPlatform.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        instPlatform.onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        instPlatform.onActivityStopped(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        instPlatform.onActivityResult(requestCode, resultCode, data);
    }
}
