/*
 * Callback contract for being told when something starts and when it stops.
 */
package app.ads.max;

public interface AdLifecycleListener {
    void onStart();
    void onStop();
}
