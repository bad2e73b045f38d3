/*
 * Receives a dispatched code and payload on the main thread.
 */
package ralriMex.coCan.direCover.prefixReturnBusiness;

public interface MessageListener {
    void onMessage(int code, Object obj);
}
