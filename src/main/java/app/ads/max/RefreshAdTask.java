/*
 * Runnable that marks a session start under the request key, then calls the loader's onDismiss.
 */
package app.ads.max;

class RefreshAdTask implements Runnable {

    final AdLoader owner;

    RefreshAdTask(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
    	owner.markSessionStart(owner.getRequestKey());
        owner.onDismiss();
    }
}
