/*
 * Runnable that marks the end of a session for the owner's current request key, then calls
 * owner.onKindLoaded().
 */
package app.ads.max;

class ReloadTask implements Runnable {

    final AdLoader owner;

    ReloadTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.markSessionEnd(owner.getRequestKey());
        owner.onKindLoaded();
    }
}
