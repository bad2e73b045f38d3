/*
 * Callbacks a popup's owner receives when the popup is opened, closed, dismissed or cancelled.
 */
package ralriMex.cuPopDatabase.listener;

public interface PopupListener {

    void onPopupOpened();

    void onPopupClosed();

    void onPopupDismissed();

    void onPopupCancelled();
}
