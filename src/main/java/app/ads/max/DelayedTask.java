/*
 * Runnable that keeps a delay fixed at construction and passes it to the owner's showDelayed when
 * run.
 */
package app.ads.max;

class DelayedTask implements Runnable {

    final AdLoader owner;
    final long delay;

    DelayedTask(AdLoader owner, long delay) {
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public void run() {
        owner.showDelayed(delay);
    }
}
