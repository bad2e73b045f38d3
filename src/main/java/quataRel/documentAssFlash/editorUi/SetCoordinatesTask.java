/*
 * Hands one touch pointer's start, by index and position, to the engine through the forwarder's
 * host when the task runs.
 */
package quataRel.documentAssFlash.editorUi;

class SetCoordinatesTask implements Runnable {
    final InputForwarder forwarder;
    final int index;
    final float x;
    final float y;

    SetCoordinatesTask(InputForwarder forwarder, int index, float x, float y) {
        this.forwarder = forwarder;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        forwarder.host.setCoordinates(index, x, y);
    }
}
