/*
 * Immutable pairing of a rotation in degrees and a horizontal-flip flag; the no-argument form
 * means no change.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.image;

class ExifOrientation {
    public final int rotation;
    public final boolean flipHorizontal;

    protected ExifOrientation() {
        this.rotation = 0;
        this.flipHorizontal = false;
    }

    protected ExifOrientation(int rotation, boolean flipHorizontal) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
    }
}
