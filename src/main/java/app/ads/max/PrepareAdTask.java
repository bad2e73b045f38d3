/*
 * Runnable that records first-time stamps under the loader's request key, then calls onInit.
 */
package app.ads.max;

class PrepareAdTask implements Runnable {

    final AdLoader owner;

    PrepareAdTask(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
    	owner.recordFirstTimes(owner.getRequestKey());
        owner.onInit();
    }
}
