/*
 * Captures an index and an x, y pair at construction, and when run applies them through the
 * forwarder's host via applyCoordinates.
 */
package quataRel.documentAssFlash.editorUi;

class ApplyCoordinatesTask implements Runnable {
    final InputForwarder forwarder;
    final int index;
    final float x;
    final float y;

    ApplyCoordinatesTask(InputForwarder forwarder, int index, float x, float y) {
        this.forwarder = forwarder;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        forwarder.host.applyCoordinates(index, x, y);
    }
}
