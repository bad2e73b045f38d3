package quataRel.documentAssFlash.editorUi;

/** The edit boxes' places and sizes as the engine sets them; its panel (the boxes' panel) applies them. */
class EditorGeometry {
    final EditorLayout panel;

    EditorGeometry(EditorLayout panel) {
        this.panel = panel;
    }
}
