/*
 * Manages a set of video player views kept by integer id inside one FrameLayout. Static entry
 * points put a command code into Message.what and the player id into arg1. Any argument goes into
 * arg2, with booleans sent as 1 or 0, or into obj as a Rect or a String. Each message is then sent
 * to the static handler set by the constructor. Package-level instance methods carry out those
 * commands on the players map; each looks the id up and does nothing when no player is registered.
 * A PlayerManager must be constructed before any static entry point is called, because handler is
 * assigned only there.
 */
package quataRel.documentAssFlash.editorUi;

import android.graphics.Rect;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public class PlayerManager {
    /**
     * One second, the same value removeAllPlayers passes to each PlayerEventTask.
     */
    static final int DELAY_MS = 1000;
    /**
     * Command codes carried in Message.what; each is distinct, covering 0 to 12.
     */
    private static final int MSG_START = 4;
    private static final int MSG_SET_LAYOUT = 12;
    private static final int MSG_SEEK = 8;
    private static final int MSG_SET_VIDEO = 2;
    private static final int MSG_RELEASE = 6;
    private static final int MSG_PAUSE = 5;
    private static final int MSG_REMOVE_PLAYER = 1;
    private static final int MSG_SET_RECT = 3;
    private static final int MSG_SET_VISIBLE = 9;
    private static final int MSG_CLEAR = 7;
    private static final int MSG_ADD_PLAYER = 0;
    private static final int MSG_SET_ENABLED = 11;
    private static final int MSG_STOP = 10;
    /**
     * Replaced by every constructor call, so messages go to the handler of the most recently built
     * manager.
     */
    static WeakMessageHandler handler = null;
    /**
     * Next id handed out by seriOverride; ids count up from 0 and are never reset.
     */
    private static int sequence = 0;
    private FrameLayout container = null;
    HostActivity host = null;
    /**
     * One listener shared by every player view added here.
     */
    PlayerListener listener = new PlayerEventRelay(this);
    /**
     * Maps player id to its view; SparseArray keeps int keys without boxing them.
     */
    private SparseArray<VideoPlayerView> players = null;

    public static native void flashManiIn(int id, int value);

    /**
     * Creating the handler here connects the static entry points to this instance.
     */
    PlayerManager(HostActivity host, FrameLayout layout) {
        this.host = host;
        this.container = layout;
        handler = new WeakMessageHandler(this);
        this.players = new SparseArray<>();
    }

    // Posts a creation request for the next id and returns that id.
    public static int seriOverride() {
        Message msg = new Message();
        msg.what = MSG_ADD_PLAYER;
        msg.arg1 = sequence;
        handler.sendMessage(msg);
        // Post-increment returns the id placed in arg1 and then advances it: the first call sends
        // and returns 0, the next one 1.
        return sequence++;
    }

    public static void bracAsse(int id, boolean centered, int width, int height) {
        Message msg = new Message();
        msg.what = MSG_SET_LAYOUT;
        msg.arg1 = id;
        // The centered flag travels as arg2 1 or 0 and the size as a Rect from the origin, so
        // width 640 and height 360 arrive as Rect(0, 0, 640, 360).
        if (centered) {
            msg.arg2 = 1;
        } else {
            msg.arg2 = 0;
        }
        msg.obj = new Rect(0, 0, width, height);
        handler.sendMessage(msg);
    }

    public static void buArchitectureEqua(int id, int value) {
        Message msg = new Message();
        msg.what = MSG_SEEK;
        msg.arg1 = id;
        msg.arg2 = value;
        handler.sendMessage(msg);
    }

    public static void postfixParse(int id, boolean value) {
        Message msg = new Message();
        msg.what = MSG_SET_VISIBLE;
        msg.arg1 = id;
        if (value) {
            msg.arg2 = 1;
        } else {
            msg.arg2 = 0;
        }
        handler.sendMessage(msg);
    }

    public static void stModePro(int id, boolean value) {
        Message msg = new Message();
        msg.what = MSG_SET_ENABLED;
        msg.arg1 = id;
        if (value) {
            msg.arg2 = 1;
        } else {
            msg.arg2 = 0;
        }
        handler.sendMessage(msg);
    }

    public static void sendPlayerCommand(int id) {
        Message msg = new Message();
        msg.what = MSG_STOP;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    /**
     * type goes in arg2 and the string in obj, since the receiver needs both to know how to read
     * it.
     */
    public static void computerColl(int id, int type, String text) {
        Message msg = new Message();
        msg.what = MSG_SET_VIDEO;
        msg.arg1 = id;
        msg.arg2 = type;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    public static void loaEvaluate(int id, int left, int top, int right, int bottom) {
        Message msg = new Message();
        msg.what = MSG_SET_RECT;
        msg.arg1 = id;
        // All four edges travel in one Rect, because a Message has only two int arguments.
        msg.obj = new Rect(left, top, right, bottom);
        handler.sendMessage(msg);
    }

    public static void fontHead(int id) {
        Message msg = new Message();
        msg.what = MSG_REMOVE_PLAYER;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void bandIterator(int id) {
        Message msg = new Message();
        msg.what = MSG_START;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void evaluateCopy(int id) {
        Message msg = new Message();
        msg.what = MSG_PAUSE;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void dereHardReflection(int id) {
        Message msg = new Message();
        msg.what = MSG_RELEASE;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void primitiveDriverDele(int id) {
        Message msg = new Message();
        msg.what = MSG_CLEAR;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    final void setPlayerRect(int id, int left, int top, int right, int bottom) {
        // Like every instance command below, this ignores an id with no registered player.
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            player.setRect(left, top, right, bottom);
        }
    }

    final void setPlayerLayout(int id, boolean centered, int width, int height) {
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            player.setLayout(centered, width, height);
        }
    }

    /**
     * The view is stored before it joins the container at wrap-content size, then set on top in
     * z-order and given the shared listener.
     */
    final void addPlayerView(int id) {
        VideoPlayerView player = new VideoPlayerView(this.host, id);
        this.players.put(id, player);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.container.addView(player, params);
        player.setZOrderOnTop(true);
        player.setListener(this.listener);
    }

    final void stopPlayer(int id) {
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            player.stop();
        }
    }

    final void startPlayer(int id) {
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            player.start();
        }
    }

    final void seekPlayer(int id, int seconds) {
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            player.seekTo(seconds);
        }
    }

    final void pausePlayer(int id) {
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            player.pause();
        }
    }

    final void releasePlayer(int id) {
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            player.release();
        }
    }

    final void clearPlayer(int id) {
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            player.clear();
        }
    }

    final void setPlayerEnabled(int id, boolean value) {
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            player.setPlaybackEnabled(value);
        }
    }

    final void removePlayer(int id) {
        // Destroys the player, then removes it from both the map and the container, so later
        // commands for that id do nothing.
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            player.destroy();
            this.players.remove(id);
            this.container.removeView(player);
        }
    }

    /**
     * Showing calls ensureReady first; hiding only sets INVISIBLE, which keeps the view's place in
     * the layout.
     */
    final void setPlayerVisible(int id, boolean visible) {
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            if (visible) {
                player.ensureReady();
                player.setVisibility(View.VISIBLE);
                return;
            }
            player.setVisibility(View.INVISIBLE);
        }
    }

    final void dispatchStringCommand(int id, int type, String path) {
        VideoPlayerView player = this.players.get(id);
        if (player != null) {
            // type 0 passes the string to setPath and type 1 to setUri; any other type is ignored.
            if (type == 0) {
                player.setPath(path);
            } else if (type == 1) {
                player.setUri(path);
            }
        }
    }

    /**
     * Players stay in the map: each one is shrunk with setLayout(false, 0, 0), and one
     * PlayerEventTask carrying 1000 is posted to the host for each id.
     */
    final void removeAllPlayers() {
        // The size is read once and the loop walks indices through keyAt, so the map must not
        // change while the loop runs.
        int size = this.players.size();
        for (int i = 0; i < size; i++) {
            int id = this.players.keyAt(i);
            VideoPlayerView player = this.players.get(id);
            if (player != null) {
                player.setLayout(false, 0, 0);
                this.host.postTask(new PlayerEventTask(this, id, 1000));
            }
        }
    }
}
