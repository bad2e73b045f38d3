/*
 * Runnable that, when run, makes the editor layout re-measure and then redraw itself.
 */
package quataRel.documentAssFlash.editorUi;

class LayoutRefreshRunnable implements Runnable {
    final EditorLayout view;

    LayoutRefreshRunnable(EditorLayout layout) {
        this.view = layout;
    }

    @Override
    public void run() {
        view.requestLayout();
        view.invalidate();
    }
}
