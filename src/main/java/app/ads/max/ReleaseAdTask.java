/*
 * Runnable that resets the loader's counters when it is run.
 */
package app.ads.max;

class ReleaseAdTask implements Runnable {

    final AdLoader owner;

    ReleaseAdTask(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
        owner.resetCounters();
    }
}
