/*
 * Runnable that calls resetAll on the registry's ScoreStore when one exists, then deactivates all
 * through AdLifecycle; the deactivation runs even when there is no store.
 */
package ralriMex.cuPopDatabase.resSt;

class ShutdownTask implements Runnable {
    @Override
    public void run() {
        ScoreStore store = AdRegistry.scoreStore;
        if (store != null) {
            store.resetAll();
        }
        AdLifecycle.deactivateAll();
    }
}
