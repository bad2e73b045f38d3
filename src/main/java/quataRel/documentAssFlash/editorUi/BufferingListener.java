/*
 * Stores the media player's latest buffering percentage on its owning video view, where other code
 * can read it.
 */
package quataRel.documentAssFlash.editorUi;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final VideoPlayerView owner;
    BufferingListener(VideoPlayerView owner) { this.owner = owner; }
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) { owner.bufferPercent = percent; }
}
