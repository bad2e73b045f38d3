/*
 * Builds a platform MessagingStyle message from text, a timestamp and a sender Person, using the
 * constructor added in API level 28.
 */
package androidx.core.app;

import android.app.Notification;

public final class TPso1QzruNY5LtL {
    public static Notification.MessagingStyle.Message M2bKYjvjyC(CharSequence text, long timestamp,
            android.app.Person sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }
}
