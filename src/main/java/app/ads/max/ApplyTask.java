/*
 * Runnable that records the owner's first load for its current request key, then calls
 * owner.onDestroy().
 */
package app.ads.max;

class ApplyTask implements Runnable {

    final AdLoader owner;

    ApplyTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recordFirstLoad(owner.getRequestKey());
        owner.onDestroy();
    }
}
