/*
 * Runnable that hands control to its loader's onClosed each time it runs.
 */
package app.ads.max;

class ReloadOnCloseTask implements Runnable {

    final AdLoader owner;

    ReloadOnCloseTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onClosed();
    }
}
