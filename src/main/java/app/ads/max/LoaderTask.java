/*
 * Runnable whose only job is asking its loader to schedule another load.
 */
package app.ads.max;

class LoaderTask implements Runnable {
    final AdLoader loader;

    LoaderTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.scheduleNextLoad();
    }

}
