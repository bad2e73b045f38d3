/*
 * Thread that records one process memory sample every 500 ms through recordProcessSample, with an
 * empty activity name and a fixed event label, until monitoring stops.
 */
package ralriMex.coCan.direCover.monitor;

import cipher.StringCipher;

import android.app.Activity;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class MemorySampler extends Thread {

    final Activity activity;

    MemorySampler(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only running is checked here, because startMonitoring creates this thread only when
        // dumping is enabled.
        while (MemoryMonitor.running) {
            try {
                MemoryMonitor.recordProcessSample(activity, "", StringCipher.decodeWithSeedAndKey(new byte[]{}, (byte) 0xCC, new byte[]{}));
                Thread.sleep(500);
            } catch (Exception e) {
                LogHelper.logWarn(MemoryMonitor.TAG, e.getMessage());
            }
        }
    }
}
