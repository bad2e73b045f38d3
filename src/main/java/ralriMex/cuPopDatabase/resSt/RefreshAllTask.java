/*
 * Schedules the next load on every registered ad loader, in the registry map's iteration order.
 */
package ralriMex.cuPopDatabase.resSt;

import app.ads.max.AdLoader;

class RefreshAllTask implements Runnable {
    @Override
    public void run() {
        for (AdLoader loader : AdRegistry.modules.values()) {
            loader.scheduleNextLoad();
        }
    }
}
