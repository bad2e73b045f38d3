/*
 * Runnable that calls the owning loader's onShown when run.
 */
package app.ads.max;

class FinishTask implements Runnable {

    final AdLoader owner;

    FinishTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onShown();
    }
}
