/*
 * Receives a message string from a ListenerRegistry.
 */
package ralriMex.coCan.direCover.plDaFiel;

public interface MessageListener {
    void onMessage(String msg);
}
