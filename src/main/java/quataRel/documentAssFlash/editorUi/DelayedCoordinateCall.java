package quataRel.documentAssFlash.editorUi;

class DelayedCoordinateCall implements Runnable {
    final InputForwarder persistence;
    final int index;
    final float x;
    final float y;

    DelayedCoordinateCall(InputForwarder persistence, int index, float x, float y) {
        this.persistence = persistence;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        persistence.host.setCoordinates(index, x, y);
    }
}
