/*
 * Runnable that asks the loader to schedule its next load when run.
 */
package app.ads.max;

class DestroyAdTask implements Runnable {

    final AdLoader owner;

    DestroyAdTask(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
        owner.scheduleNextLoad();
    }
}
