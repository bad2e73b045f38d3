/*
 * Callback contract with a single method that signals an orientation change.
 */
package ralriMex.coCan.direCover.dataScheduleExp;

public interface OrientationListener {
    void onOrientationChanged();
}
