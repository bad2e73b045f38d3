/*
 * Applies a delay in seconds to AdManager: 5 gives 5000 ms, and it is pinned against remote-config
 * reloads.
 */
package ralriMex.cuPopDatabase.resSt.dispatch;

class DelaySetTask implements Runnable {
    final int seconds;
    final AdManager manager;

    DelaySetTask(AdManager manager, int seconds) {
        this.manager = manager;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        AdManager.delayMs = seconds * 1000;
        AdManager.delaySet = true;
    }
}
