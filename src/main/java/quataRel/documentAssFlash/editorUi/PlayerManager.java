package quataRel.documentAssFlash.editorUi;

import android.graphics.Rect;
import android.os.Message;
import android.util.SparseArray;
import android.widget.FrameLayout;

public class PlayerManager {
    static final int DELAY_MS = 1000;
    private static final int MSG_BAND_ITERATOR = 4;
    private static final int MSG_BRAC_ASSE = 12;
    private static final int MSG_BU_ARCHITECTURE_EQUA = 8;
    private static final int MSG_COMPUTER_COLL = 2;
    private static final int MSG_DEREF_HARD_REFLECTION = 6;
    private static final int MSG_EVALUATE_COPY = 5;
    private static final int MSG_FONT_HEAD = 1;
    private static final int MSG_LOA_EVALUATE = 3;
    private static final int MSG_POSTFIX_PARSE = 9;
    private static final int MSG_PRIMITIVE_DRIVER_DELE = 7;
    private static final int MSG_SERI_OVERRIDE = 0;
    private static final int MSG_ST_MODE_PRO = 11;
    private static final int MSG_UDAK_BC = 10;
    static WeakMessageHandler handler = null;
    private static int sequence = 0;
    private FrameLayout container = null;
    HostActivity host = null;
    PlayerListener listener = new ProgressRelay(this);
    private SparseArray<AudioPlayerController> players = null;

    public static native void flashManiIn(int id, int value);

    PlayerManager(HostActivity host, FrameLayout layout) {
        this.host = host;
        this.container = layout;
        handler = new WeakMessageHandler(this);
        this.players = new SparseArray<>();
    }

    // Posts a creation request for the next id and returns that id.
    public static int seriOverride() {
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = sequence;
        handler.sendMessage(msg);
        return sequence++;
    }

    public static void bracAsse(int id, boolean centered, int width, int height) {
        Message msg = new Message();
        msg.what = 12;
        msg.arg1 = id;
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
        msg.what = 8;
        msg.arg1 = id;
        msg.arg2 = value;
        handler.sendMessage(msg);
    }

    public static void postfixParse(int id, boolean value) {
        Message msg = new Message();
        msg.what = 9;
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
        msg.what = 11;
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
        msg.what = 10;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void computerColl(int id, int type, String text) {
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = id;
        msg.arg2 = type;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    public static void loaEvaluate(int id, int left, int top, int right, int bottom) {
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = id;
        msg.obj = new Rect(left, top, right, bottom);
        handler.sendMessage(msg);
    }

    public static void fontHead(int id) {
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void bandIterator(int id) {
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void evaluateCopy(int id) {
        Message msg = new Message();
        msg.what = 5;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void dereHardReflection(int id) {
        Message msg = new Message();
        msg.what = 6;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    public static void primitiveDriverDele(int id) {
        Message msg = new Message();
        msg.what = 7;
        msg.arg1 = id;
        handler.sendMessage(msg);
    }

    final void setPlayerRect(int id, int left, int top, int right, int bottom) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            player.loaEvaluate(left, top, right, bottom);
        }
    }

    final void setPlayerLayout(int id, boolean centered, int width, int height) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            player.bracAsse(centered, width, height);
        }
    }

    final void addPlayerView(int id) {
        AudioPlayerController player = new AudioPlayerController(this.host, id);
        this.players.put(id, player);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        this.container.addView(player, params);
        player.setZOrderOnTop(true);
        player.setListener(this.listener);
    }

    final void stopPlayer(int id) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            player.stop();
        }
    }

    final void startPlayer(int id) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            player.start();
        }
    }

    final void seekPlayer(int id, int seconds) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            player.seekTo(seconds);
        }
    }

    final void pausePlayer(int id) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            player.pause();
        }
    }

    final void releasePlayer(int id) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            player.release();
        }
    }

    final void clearPlayer(int id) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            player.clear();
        }
    }

    final void setPlayerEnabled(int id, boolean value) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            player.setPlaybackEnabled(value);
        }
    }

    final void removePlayer(int id) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            player.destroy();
            this.players.remove(id);
            this.container.removeView(player);
        }
    }

    final void setPlayerVisible(int id, boolean vis) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            if (vis) {
                player.ensureReady();
                player.setVisibility(0);
                return;
            }
            player.setVisibility(4);
        }
    }

    final void dispatchStringCommand(int id, int type, String path) {
        AudioPlayerController player = this.players.get(id);
        if (player != null) {
            if (type == 0) {
                player.setPath(path);
            } else if (type == 1) {
                player.setUri(path);
            }
        }
    }

    final void removeAllPlayers() {
        int size = this.players.size();
        for (int i = 0; i < size; i++) {
            int id = this.players.keyAt(i);
            AudioPlayerController player = this.players.get(id);
            if (player != null) {
                player.bracAsse(false, 0, 0);
                this.host.postTask(new DelayedRemoveTask(this, id, 1000));
            }
        }
    }
}
