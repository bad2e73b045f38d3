package ralriMex.coCan.direCover.poiRange;

import android.app.Activity;
import android.os.Bundle;

/**
 * Told by {@link ralriMex.coCan.direCover.instPlatform#onActivityCreated} that the host activity was
 * created. Nothing in the project gives it work to do, like the lifecycle hooks of
 * {@link ralriMex.coCan.direCover.lifecycle2.ActivityLifecycle}.
 */
public class memberColCheck {

    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
}
