/*
 * Casts an untyped object to the platform OutcomeReceiver; a null input returns null, and an
 * object of another type throws ClassCastException.
 */
package app.outcome;

import android.os.OutcomeReceiver;

public final class OutcomeUtils {
    public static OutcomeReceiver asOutcomeReceiver(Object raw) {
        return (OutcomeReceiver) raw;
    }
}
