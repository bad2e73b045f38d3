/*
 * Hands log entries from any thread to one background thread that writes them through the owning
 * LogWriter in arrival order. startWorker starts that thread at most once while running is set. An
 * interrupt ends run, logs a warning and clears running, so a later startWorker can start a new
 * thread that drains what is left.
 */
package ralriMex.cuPopDatabase.resources.util;

import app.build.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class LogQueueWorker implements Runnable {

    private BlockingQueue<LogEntry> queue;

    final LogWriter owner;
    
    private volatile boolean running;

    LogQueueWorker(LogWriter owner) {
        this.owner = owner;
        queue = new LinkedBlockingQueue<>();
    }

    void enqueue(LogEntry entry) {
        try {
            // The queue has no capacity bound, so put waits only if interrupted; an interrupt
            // drops this entry after a warning.
            queue.put(entry);
        } catch (InterruptedException e) {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, (byte) -91, new byte[]{}), e.getMessage());
        }
    }

    void startWorker() {
        synchronized (this) {
            if (!running) {
                new Thread(this).start();
                // Set inside the same lock isRunning reads, so two concurrent callers cannot both
                // start a thread.
                running = true;
            }
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                LogEntry item = queue.take();
                if (item == null) {
                    return;
                }
                try {
                    owner.writeLogEntry(item.timestamp, item.level, item.tag, item.message);
                } catch (RuntimeException e) {
                    // an entry that fails to be written is lost alone: the worker goes on with the next
                }
            }
        } catch (InterruptedException e) {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, (byte) -91, new byte[]{}), e.getMessage());
            synchronized (this) {
                running = false;
            }
        }
    }

    boolean isRunning() {
        synchronized (this) {
            return running;
        }
    }

}
