/*
 * Callback that delivers two strings together in one call.
 */
package quataRel.documentAssFlash.editorUi;

public interface StringPairCallback {
    void onResult(String first, String second);
}
