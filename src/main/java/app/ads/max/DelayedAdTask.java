/*
 * Runnable that holds a delay fixed at construction and hands it to the loader's scheduleCheck
 * when run.
 */
package app.ads.max;

class DelayedAdTask implements Runnable {

    final AdLoader owner;
    final long delay;

    DelayedAdTask(AdLoader loader, long delay) {
        owner = loader;
        this.delay = delay;
    }

    @Override
    public void run() {
        owner.scheduleCheck(delay);
    }
}
