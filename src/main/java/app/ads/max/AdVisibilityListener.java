/*
 * Callback contract reporting that something was shown, was hidden, or failed with an error.
 */
package app.ads.max;

public interface AdVisibilityListener {
    void onShown();
    void onHidden();
    void onError();
}
