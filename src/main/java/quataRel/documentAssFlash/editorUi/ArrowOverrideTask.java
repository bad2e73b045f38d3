package quataRel.documentAssFlash.editorUi;

class ArrowOverrideTask implements Runnable {
    final int viewId; final int arrow;
    ArrowOverrideTask(int viewId, int arrow) { this.viewId=viewId; this.arrow=arrow; }
    @Override public void run() { ArrowTextView mama = (ArrowTextView) genericSignatureLite.views.get(viewId); if (mama!=null) mama.arrowOverride(arrow); }
}
