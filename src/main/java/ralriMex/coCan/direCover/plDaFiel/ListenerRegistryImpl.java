/*
 * Keeps MessageListeners in insertion order and calls each one with an empty message on notify.
 */
package ralriMex.coCan.direCover.plDaFiel;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistryImpl implements ListenerRegistry {
    private List<MessageListener> listeners = new ArrayList<>();
    @Override
    public void removeListener(MessageListener msgListener) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // Removes only the first matching entry, so a listener added twice stays registered once.
        listeners.remove(msgListener);
    }

    @Override
    public void notifyListeners() {
        // size() is read on every pass, so a listener added during notification is also called in
        // that same pass.
        for(int i=0; i<listeners.size(); i++) {
            listeners.get(i).onMessage("");
        }
    }

    @Override
    public void addListener(MessageListener msgListener) {
        if (listeners == null) {
            return;
        } else {
            // Duplicates are not checked for, so a listener added twice is called twice per
            // notify.
            listeners.add(msgListener);
        }
    }
}
