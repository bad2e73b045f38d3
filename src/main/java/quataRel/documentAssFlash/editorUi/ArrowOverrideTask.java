/*
 * Looks up the editor field registered under a view id and applies the arrow override to it,
 * skipping unknown ids.
 */
package quataRel.documentAssFlash.editorUi;

class ArrowOverrideTask implements Runnable {
    final int viewId; final int arrow;
    ArrowOverrideTask(int viewId, int arrow) { this.viewId=viewId; this.arrow=arrow; }
    @Override public void run() { EditorField field = EditorHub.editors.get(viewId); if (field!=null) field.arrowOverride(arrow); }
}
