/*
 * Contract for objects that report readiness and can be reset.
 */
package quataRel.documentAssFlash.editorUi;

public interface Resettable {
    boolean isReady();

    void reset();
}
