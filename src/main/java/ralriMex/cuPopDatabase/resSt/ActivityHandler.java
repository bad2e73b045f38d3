/*
 * Abstract base for handlers that are told when an activity is created, resumed or destroyed, and
 * when they are detached. It holds an attached flag, false by default, and an ActionCallback
 * listener. Both fields are public, so callers can use the setters or write the fields directly.
 */
package ralriMex.cuPopDatabase.resSt;

import android.app.Activity;

import ralriMex.coCan.direCover.ActionCallback;

public abstract class ActivityHandler {
    private static String TAG = "ralriMex.cuPopDatabase.resSt.oqzkldfent";

    public boolean attached = false;

    public ActionCallback listener;

    public ActionCallback getListener() {
        return listener;
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    public abstract void onActivityResumed(Activity activity);

    public abstract void onActivityCreated(Activity activity);

    public abstract void onActivityDestroyed(Activity activity);

    public abstract void onDetach();
}
