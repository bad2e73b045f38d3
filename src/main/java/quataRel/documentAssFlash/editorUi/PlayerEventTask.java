package quataRel.documentAssFlash.editorUi;

/** Hands a player's event to the engine, on the engine's thread. */
class PlayerEventTask implements Runnable {
    final PlayerManager manager;
    final int id;
    final int event;

    PlayerEventTask(PlayerManager manager, int id, int event) {
        this.manager = manager;
        this.id = id;
        this.event = event;
    }

    @Override
    public void run() {
        PlayerManager.flashManiIn(id, event);
    }
}
