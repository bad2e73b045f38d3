/*
 * Runnable that asks its loader to start a load through requestLoad.
 */
package app.ads.max;

class RequestLoadTask implements Runnable {

    final AdLoader owner;

    RequestLoadTask(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
        owner.requestLoad();
    }
}
