/*
 * Runs in the background while monitoring is on, and every 500 ms moves any queued sample lines
 * from MemoryMonitor into the log file as one joined write.
 */
package ralriMex.coCan.direCover.monitor;

import android.app.Activity;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class LogFlushThread extends Thread {

    final Activity activity;

    LogFlushThread(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both static flags are read on every pass, so stopMonitoring ends the loop at its next
        // check, and the loop never runs when dumping is off.
        while (MemoryMonitor.running && MemoryMonitor.dumpEnabled) {
            try {
                if (MemoryMonitor.pendingRecords != null && MemoryMonitor.pendingRecords.size() > 0) {
                    String logLine = "";
                    for (String record : MemoryMonitor.pendingRecords) {
                        logLine += record;
                    }
                    // The queue is emptied before the write, so the next pass starts with no
                    // records.
                    MemoryMonitor.pendingRecords.clear();
                    MemoryMonitor.appendToLogFile(activity, logLine);
                }
                Thread.sleep(500);
            } catch (Exception e) {
                LogHelper.logWarn(MemoryMonitor.TAG, e.getMessage());
            }
        }
    }
}
