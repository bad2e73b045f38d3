/*
 * Single-method callback invoked when something is dismissed.
 */
package app.ads.max;

public interface DismissListener {
    void onDismiss();
}
