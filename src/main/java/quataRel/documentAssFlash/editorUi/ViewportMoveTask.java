package quataRel.documentAssFlash.editorUi;

class ViewportMoveTask implements Runnable {
    final concurrentPersistence owner; final int index; final float offsetX, offsetY;
    ViewportMoveTask(concurrentPersistence owner, int idx, float dx, float dy) { this.owner=owner; this.index=idx; this.offsetX=dx; this.offsetY=dy; }
    @Override public void run() { owner.handler.move(index, offsetX, offsetY); }
}
