package quataRel.documentAssFlash.editorUi;

class ProgressRelay implements PlayerListener {
    final refactoringCopDefine define;
    ProgressRelay(refactoringCopDefine define) { this.define = define; }
    @Override public void onProgress(int position, int duration) {
        define.host.postToUi(new DelayedRemoveTask(define, position, duration));
    }
}
