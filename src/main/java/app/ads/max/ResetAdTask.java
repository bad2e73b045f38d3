/*
 * Runnable that calls the loader's onShow when run.
 */
package app.ads.max;

class ResetAdTask implements Runnable {

    final AdLoader owner;

    ResetAdTask(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
        owner.onShow();
    }
}
