/*
 * Wraps a MediaPlayer behind a surface, preparing it asynchronously and keeping two states: state,
 * what the player is, and targetState, what was last asked of it. start, pause and seekTo act at
 * once on a prepared player; otherwise they record the request, which onPrepared carries out.
 * release frees the player but keeps the URI, so the next start reopens it through ensureReady,
 * while clear drops the URI as well. The surface may appear before or after the player, so
 * openVideo and surfaceCreated both attach it.
 */
package quataRel.documentAssFlash.editorUi;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;

/**
 * One video player that the engine drives: a surface over the game with a MediaPlayer behind it.
 * States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 played to the end.
 */
class VideoPlayerView extends SurfaceView
        implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    final int playerId;
    int state = STATE_IDLE;
    /**
     * Lets a start made while preparing take effect later: onPrepared starts playback only when
     * this is PLAYING.
     */
    int targetState = STATE_IDLE;
    int bufferPercent;
    PlayerListener listener;
    MediaPlayer player;
    private Uri uri;
    /**
     * A seek asked for before preparation, in milliseconds; 0 means there is none.
     */
    private int pendingSeekMs;
    /**
     * When false, start does nothing, and turning it off also pauses.
     */
    private boolean playbackEnabled = true;
    private SurfaceHolder surface;

    VideoPlayerView(HostActivity host, int id) {
        super(host);
        this.playerId = id;
        getHolder().addCallback(this);
    }

    void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    void setPath(String path) {
        setVideo(Uri.fromFile(new File(path)));
    }

    void setUri(String uriString) {
        setVideo(Uri.parse(uriString));
    }

    private void setVideo(Uri video) {
        uri = video;
        // A new video drops any seek still pending from the previous one.
        pendingSeekMs = 0;
        openVideo();
    }

    private void openVideo() {
        // Any earlier player is freed and both states return to idle before the new one is made.
        resetPlayer(false);
        if (uri == null) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        player.setOnBufferingUpdateListener(new BufferingListener(this));
        bufferPercent = 0;
        try {
            player.setDataSource(getContext(), uri);
            // surface is still null if the surface hasn't been created yet; surfaceCreated
            // attaches it later.
            player.setDisplay(surface);
            player.prepareAsync();
            state = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // A throw marks both states as error, so inPlaybackState stays false and later calls
            // only record targets.
            state = STATE_ERROR;
            targetState = STATE_ERROR;
        }
    }

    /** Frees the MediaPlayer; unless the state is kept, the player goes back to idle. */
    void resetPlayer(boolean keepState) {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        if (!keepState) {
            state = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    private boolean inPlaybackState() {
        // True only for prepared (2), playing (3) or paused (4); error (-1), idle (0) and
        // preparing (1) fall below.
        return player != null && state >= STATE_PREPARED;
    }

    /** Opens the video again where its player was freed (stopped, released or played to the end). */
    void ensureReady() {
        if (player == null && uri != null) {
            openVideo();
        }
    }

    void start() {
        if (!playbackEnabled) {
            return;
        }
        // A freed player is reopened first, but it is only preparing afterwards, so this call just
        // sets targetState and onPrepared does the start.
        ensureReady();
        if (inPlaybackState()) {
            player.start();
            state = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    void pause() {
        // Only a playing player is paused; targetState becomes PAUSED in every case, so a pending
        // start will not fire in onPrepared.
        if (inPlaybackState() && player.isPlaying()) {
            player.pause();
            state = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    /** Pauses and goes back to the start. */
    void stop() {
        pause();
        // Rewinds to 0; before preparation this leaves no pending seek, and a freshly prepared
        // player begins at the start anyway.
        seekTo(0);
    }

    void seekTo(int seconds) {
        if (inPlaybackState()) {
            // Converts seconds to milliseconds: seekTo(12) seeks to 12000 ms now, or once
            // prepared.
            player.seekTo(seconds * 1000);
        } else {
            pendingSeekMs = seconds * 1000;
        }
    }

    void release() {
        resetPlayer(false);
    }

    /** Forgets the video. */
    void clear() {
        // Clearing the URI is what stops ensureReady from reopening the video, unlike release.
        uri = null;
        resetPlayer(false);
    }

    void destroy() {
        clear();
        listener = null;
        // Unhooks the surface callbacks so surface events stop reaching this view.
        getHolder().removeCallback(this);
    }

    void setPlaybackEnabled(boolean enabled) {
        playbackEnabled = enabled;
        if (!enabled) {
            pause();
        }
    }

    /** Places the player at the given rectangle of its container. */
    void setRect(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // Top-left gravity makes the margins count from the container's corner: (10, 20, 110, 80)
        // gives 100 by 60 at (10, 20).
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.setMargins(left, top, 0, 0);
        params.width = right - left;
        params.height = bottom - top;
        setLayoutParams(params);
    }

    /** Sizes the player, centred in its container or at its corner. */
    void setLayout(boolean centered, int width, int height) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = centered ? Gravity.CENTER : Gravity.TOP | Gravity.LEFT;
        if (centered) {
            // Margins are cleared so they don't shift the centred view; the top-left case keeps
            // earlier margins, such as those from setRect.
            params.setMargins(0, 0, 0, 0);
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        state = STATE_PREPARED;
        if (pendingSeekMs != 0) {
            // A seek recorded before preparation is applied now and then cleared.
            mp.seekTo(pendingSeekMs);
            pendingSeekMs = 0;
        }
        if (targetState == STATE_PLAYING) {
            // start checks playbackEnabled again and moves state to PLAYING.
            start();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        state = STATE_ERROR;
        targetState = STATE_ERROR;
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so that players opened later can draw into this surface.
        surface = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        if (player != null) {
            // Detaches the display so the player no longer draws into the destroyed surface.
            player.setDisplay(null);
        }
    }
}
