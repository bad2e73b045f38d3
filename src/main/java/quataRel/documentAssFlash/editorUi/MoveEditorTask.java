/*
 * Carries an edit box's move to the UI thread; the panel sets its top-left margins and ignores
 * unknown ids.
 */
package quataRel.documentAssFlash.editorUi;

class MoveEditorTask implements Runnable {
    final EditorGeometry geometry; final int id; final float x, y;
    MoveEditorTask(EditorGeometry geometry, int id, float x, float y) { this.geometry=geometry; this.id=id; this.x=x; this.y=y; }
    @Override public void run() { geometry.panel.move(id, x, y); }
}
