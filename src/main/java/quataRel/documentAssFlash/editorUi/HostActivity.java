package quataRel.documentAssFlash.editorUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ralriMex.coCan.direCover.TaskPoster;
import ralriMex.coCan.direCover.instPlatform;

/**
 * The game engine's host Activity, without the engine (which is not here): work handed to the
 * engine's thread runs on the main looper instead, and each lifecycle step goes on to the
 * platform's relay ({@link instPlatform}), which it gives the engine-thread poster ({@link TaskPoster}).
 * Its screen holds the engine's view, the video players, the edit boxes and the text input bar at the bottom.
 */
public class HostActivity extends Activity {
    /** The engine's frame interval in milliseconds, from the frame rate it asks for ({@link FrameIntervalTask}). */
    static long frameIntervalMs;

    private InputLayer inputLayer;
    /** Held here: the players' message handler keeps it only weakly. */
    private PlayerManager playerManager;

    /** Engine preparation; the native engine is not here. */
    public static void prepare() {
    }

    /** Runs the task on the engine's thread: here, the main looper. */
    public void postTask(Runnable task) {
        robuAss.runOnUiThread(task);
    }

    /** One step of the engine's work (native; the engine is not here). */
    native void process();

    /** A touch pointer's start, and its move, handed to the engine (native). */
    native void setCoordinates(int index, float x, float y);

    native void applyCoordinates(int index, float x, float y);

    /** Text typed for the engine, handed to it (native). */
    native void setPendingText(String text);

    /** The engine's view. */
    public InputLayer getInputLayer() {
        return inputLayer;
    }

    /** An edit box has let go of the focus: the engine's view takes it back. */
    void clearFocusState() {
        inputLayer.requestFocus();
        inputLayer.setInputEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        inputLayer = new InputLayer(this);
        root.addView(inputLayer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout videos = new FrameLayout(this);
        root.addView(videos, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        playerManager = new PlayerManager(this, videos);
        EditorContainer editors = new EditorContainer(this);
        root.addView(editors, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        EditorHub.host = this;
        EditorHub.panel = editors.panel;
        EditorHub.geometry = new EditorGeometry(editors.panel);
        RelativeLayout bottomPanel = new RelativeLayout(this);
        root.addView(bottomPanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        new InputBarController(this, bottomPanel);
        setContentView(root);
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
