/*
 * Single-method callback that reports whether a popup operation succeeded.
 */
package ralriMex.cuPopDatabase.onlineInfrastructureIte;

public interface PopupResultCallback {

    void onResult(boolean success);
}
