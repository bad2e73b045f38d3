package quataRel.documentAssFlash.editorUi;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final AudioPlayerController owner;
    BufferingListener(AudioPlayerController owner) { this.owner = owner; }
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) { owner.bufferPercent = percent; }
}
