/*
 * Posted on the main handler, it clears the shared loadPending flag, so flushPending no longer
 * runs the waiting callback.
 */
package app.ads.max;

class CancelPendingTask implements Runnable {

    final AdLoader owner;

    CancelPendingTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onCancel();
    }
}
