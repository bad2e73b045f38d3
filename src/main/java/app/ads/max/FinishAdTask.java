/*
 * Runnable that records the end under the loader's request key, then calls onKindHidden.
 */
package app.ads.max;

class FinishAdTask implements Runnable {

    final AdLoader owner;

    FinishAdTask(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
    	owner.recordEnd(owner.getRequestKey());
        owner.onKindHidden();
    }
}
