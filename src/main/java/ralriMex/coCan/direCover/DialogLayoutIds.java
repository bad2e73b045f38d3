/*
 * Holds a layout resource ID in a mutable static field that other code reads.
 */
package ralriMex.coCan.direCover;

public final class DialogLayoutIds {

    private DialogLayoutIds() {
    }

    public static int dialogLayout = 2131558428;
}
