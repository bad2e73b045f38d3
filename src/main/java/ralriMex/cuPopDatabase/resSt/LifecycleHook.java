package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

/** A scheduled ad show bound to the app's lifecycle (StartupGate is the one). */
public abstract class LifecycleHook {
    public abstract void dispatchDelayed(long delayMillis);

    public abstract boolean isActive();

    public abstract void bindActivity(Activity activity);

    public abstract void dispatch();
}
