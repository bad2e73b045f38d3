/*
 * Applies an edit box's size on the UI thread; the panel truncates both values to whole pixels and
 * ignores unknown ids.
 */
package quataRel.documentAssFlash.editorUi;

class ResizeEditorTask implements Runnable {
    final EditorGeometry geometry; final int id; final float width, height;
    ResizeEditorTask(EditorGeometry geometry, int id, float width, float height) { this.geometry=geometry; this.id=id; this.width=width; this.height=height; }
    @Override public void run() { geometry.panel.resize(id, width, height); }
}
