/*
 * Creates the analytics tracker singleton; its constructor registers it with LifecycleDispatcher.
 */
package ralriMex.coCan.direCover.lifecycle;

import app.build.StringDecoder;

public class AnalyticsInit {
    private static final String LABEL = StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 10);

    public static void initialize() {
        GameAnalyticsTracker.getInstance();
    }
}
