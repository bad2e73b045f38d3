package quataRel.documentAssFlash.editorUi;

/** Hears a video player's events: the player's id and the event's code. */
interface PlayerListener {
    void onStateChanged(int id, int event);
}
