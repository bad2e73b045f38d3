/*
 * Single-method callback invoked once some operation has completed.
 */
package app.ads.max;

public interface CompleteListener {
    void onComplete();
}
