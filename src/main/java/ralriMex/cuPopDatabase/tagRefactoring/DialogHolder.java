/*
 * Holds the one DialogHelper that DialogHelper.getInstance returns; the private constructor stops
 * any instance of the holder from being made.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

class DialogHolder {
    static final DialogHelper instance = new DialogHelper();

    private DialogHolder() {
    }
}
