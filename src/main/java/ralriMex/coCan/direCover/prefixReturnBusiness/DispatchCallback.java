/*
 * Fans each message that reaches the dispatcher's main-looper Handler out to every listener
 * registered on that dispatcher, passing the message's code and payload.
 */
package ralriMex.coCan.direCover.prefixReturnBusiness;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class DispatchCallback implements Handler.Callback {
    final EventDispatcher dispatcher;

    DispatchCallback(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // The list stays null until the first addListener call, so both null and empty mean there
        // is nobody to notify.
        if (!(this.dispatcher.listeners == null || this.dispatcher.listeners.isEmpty())) {
            for (MessageListener listener : this.dispatcher.listeners) {
                listener.onMessage(msg.what, msg.obj);
            }
        }
        // Returning false lets the Handler continue to its own handleMessage.
        return false;
    }
}
