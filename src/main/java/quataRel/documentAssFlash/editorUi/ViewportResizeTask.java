package quataRel.documentAssFlash.editorUi;

class ViewportResizeTask implements Runnable {
    final concurrentPersistence owner; final int index; final float width, height;
    ViewportResizeTask(concurrentPersistence owner, int idx, float w, float h) { this.owner=owner; this.index=idx; this.width=w; this.height=h; }
    @Override public void run() { owner.handler.resize(index, width, height); }
}
