/*
 * Calls onStop on every AdLoader in AdRegistry.modules, then sets RateLimiter.throttled back to
 * false.
 */
package ralriMex.cuPopDatabase.resSt;

import java.util.Iterator;

import app.ads.max.AdLoader;

class StopAllRunnable implements Runnable {
    @Override
    public void run() {
        Iterator it = AdRegistry.modules.values().iterator();
        while (it.hasNext()) {
            ((AdLoader) it.next()).onStop();
        }
        RateLimiter.throttled = false;
    }
}
