/*
 * Runnable that marks the request key before loading, then calls onBeforeLoad.
 */
package app.ads.max;

class ShowAdTask implements Runnable {

    final AdLoader owner;

    ShowAdTask(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
    	owner.markBeforeLoad(owner.getRequestKey());
        owner.onBeforeLoad();
    }
}
