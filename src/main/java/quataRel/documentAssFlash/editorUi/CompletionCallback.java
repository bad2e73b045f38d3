/*
 * Single-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package quataRel.documentAssFlash.editorUi;

public interface CompletionCallback {
    void onComplete();
}
