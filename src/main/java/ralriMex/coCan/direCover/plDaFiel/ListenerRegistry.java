/*
 * Contract for registering MessageListeners and broadcasting to them.
 */
package ralriMex.coCan.direCover.plDaFiel;

public interface ListenerRegistry {
    void removeListener(MessageListener listener);
    void notifyListeners();
    void addListener(MessageListener listener);
}
