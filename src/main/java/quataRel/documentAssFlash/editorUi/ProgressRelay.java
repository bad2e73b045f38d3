package quataRel.documentAssFlash.editorUi;

class ProgressRelay implements PlayerListener {
    final PlayerManager define;
    ProgressRelay(PlayerManager define) { this.define = define; }
    @Override public void onStateChanged(int position, int duration) {
        define.host.postTask(new DelayedRemoveTask(define, position, duration));
    }
}
