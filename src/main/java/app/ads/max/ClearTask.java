/*
 * Runnable that only forwards to the owning loader's onPause when run.
 */
package app.ads.max;

class ClearTask implements Runnable {

    final AdLoader owner;

    ClearTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onPause();
    }
}
