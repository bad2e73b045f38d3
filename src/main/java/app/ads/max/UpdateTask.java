/*
 * Runnable that records times for the owner's current request key, then calls owner.onDismiss().
 */
package app.ads.max;

class UpdateTask implements Runnable {

    final AdLoader owner;

    UpdateTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recordTimes(owner.getRequestKey());
        owner.onDismiss();
    }
}
