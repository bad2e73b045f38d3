/*
 * Offers one shared dispatcher through which any thread can post an integer code and payload for
 * delivery on the main thread to all registered listeners. Messages travel through a Handler bound
 * to the main looper, whose DispatchCallback reads this object's listener list directly.
 */
package ralriMex.coCan.direCover.prefixReturnBusiness;

import decoder.StringDecoder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class EventDispatcher {
    private Handler handler;
    /**
     * Package-private so DispatchCallback can iterate it; being copy-on-write, adds or removes
     * during a dispatch do not disturb that iteration.
     */
    List<MessageListener> listeners;
    private static final String TAG = "";

    public static EventDispatcher getInstance() {
        return EventDispatcherHolder.INSTANCE;
    }

    public boolean removeListener(MessageListener listener) {
        if (listener == null || this.listeners == null) {
            return false;
        }
        return this.listeners.remove(listener);
    }

    /**
     * Synchronized so that concurrent first calls cannot each create a separate list; a null or
     * already present listener returns false.
     */
    public synchronized boolean addListener(MessageListener listener) {
        if (this.listeners == null) {
            this.listeners = new CopyOnWriteArrayList<>();
        }
        if (listener == null) {
            LogHelper.logError(TAG, StringDecoder.decodeWithKey((byte) -119, new byte[]{}, new byte[]{}));
            return false;
        } else if (this.listeners.contains(listener)) {
            return false;
        } else {
            return this.listeners.add(listener);
        }
    }

    public void sendMessage(int code, Object obj) {
        if (this.handler != null) {
            Message msg = this.handler.obtainMessage();
            msg.what = code;
            msg.obj = obj;
            // Delivery is asynchronous, so listeners run later on the main thread rather than
            // inside this call.
            this.handler.sendMessage(msg);
            return;
        }
        LogHelper.logWarn(TAG, StringDecoder.decodeWithSeed(new byte[]{}, (byte) -119, new byte[]{}));
    }

    /**
     * Package-private, so the shared instance comes from the holder's static field when that class
     * is first loaded.
     */
    EventDispatcher() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper(), new DispatchCallback(this));
        }
    }
}
