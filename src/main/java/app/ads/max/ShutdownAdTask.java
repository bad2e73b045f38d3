/*
 * Runnable that records timestamps under the request key, then calls onDismissed.
 */
package app.ads.max;

class ShutdownAdTask implements Runnable {

    final AdLoader owner;

    ShutdownAdTask(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
    	owner.recordTimestamps(owner.getRequestKey());
        owner.onDismissed();
    }
}
