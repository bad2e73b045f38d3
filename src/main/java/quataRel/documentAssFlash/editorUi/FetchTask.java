/*
 * Runnable that asks the geometry's panel to fetch when run.
 */
package quataRel.documentAssFlash.editorUi;

class FetchTask implements Runnable {
    final EditorGeometry geometry;
    FetchTask(EditorGeometry geometry) { this.geometry = geometry; }
    @Override public void run() { geometry.panel.fetch(); }
}
