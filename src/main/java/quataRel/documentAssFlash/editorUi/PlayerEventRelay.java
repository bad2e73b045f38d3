/*
 * Passes each player event on as a PlayerEventTask, posted through the host to the engine's
 * thread.
 */
package quataRel.documentAssFlash.editorUi;

class PlayerEventRelay implements PlayerListener {
    final PlayerManager manager;
    PlayerEventRelay(PlayerManager manager) { this.manager = manager; }
    @Override public void onStateChanged(int id, int event) {
        manager.host.postTask(new PlayerEventTask(manager, id, event));
    }
}
