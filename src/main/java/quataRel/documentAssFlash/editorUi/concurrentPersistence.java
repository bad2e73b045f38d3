package quataRel.documentAssFlash.editorUi;

/** The edit boxes' places and sizes as the engine sets them; its handler (the boxes' panel) applies them. */
class concurrentPersistence {
    final EditorLayout handler;

    concurrentPersistence(EditorLayout handler) {
        this.handler = handler;
    }
}
