/*
 * Returns the binder exposed by a JobIntentService engine, throwing NullPointerException if the
 * engine is null.
 */
package androidx.core.app;

import android.os.IBinder;

public final class PrisaTra_2 {
    public static IBinder M2bKYjvjyC(JobIntentService.JobServiceEngineImpl impl) {
        return impl.getBinder();
    }
}
