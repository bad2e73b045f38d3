/*
 * Posted by kindFailed: stamps the failure time, then lets onKindFailed schedule a delayed reload
 * while attempts remain.
 */
package app.ads.max;

class LoadFailedTask implements Runnable {

    final AdLoader owner;

    LoadFailedTask(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
    	owner.recordFailure(owner.getRequestKey());
        owner.onKindFailed();
    }
}
