package quataRel.documentAssFlash.editorUi;

/**
 * The engine's memory probe: a named memory figure handed to the engine (native; the engine is not here).
 */
class profilerPaSeq {
    static native void getterMemory(String name, int value);
}
