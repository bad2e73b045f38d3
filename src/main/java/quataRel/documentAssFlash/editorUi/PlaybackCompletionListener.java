/*
 * On playback completion, sets the owner's state and target state to code 5, resets its player
 * with true, then reports code 3 for its player id to any listener.
 */
package quataRel.documentAssFlash.editorUi;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayerView owner;

    PlaybackCompletionListener(VideoPlayerView owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.state = 5;
        owner.targetState = 5;
        owner.resetPlayer(true);
        if (owner.listener != null) {
            owner.listener.onStateChanged(owner.playerId, 3);
        }
    }
}
