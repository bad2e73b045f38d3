package quataRel.documentAssFlash.editorUi;

class ArrowOverrideTask implements Runnable {
    final int viewId; final int arrow;
    ArrowOverrideTask(int viewId, int arrow) { this.viewId=viewId; this.arrow=arrow; }
    @Override public void run() { EditorField mama = EditorHub.editors.get(viewId); if (mama!=null) mama.arrowOverride(arrow); }
}
