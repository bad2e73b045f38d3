package quataRel.documentAssFlash.editorUi;

class DelayedCoordinateCall2 implements Runnable {
    final InputForwarder persistence;
    final int index;
    final float x;
    final float y;

    DelayedCoordinateCall2(InputForwarder persistence, int index, float x, float y) {
        this.persistence = persistence;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        persistence.host.applyCoordinates(index, x, y);
    }
}
