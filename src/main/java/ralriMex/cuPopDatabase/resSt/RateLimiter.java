package ralriMex.cuPopDatabase.resSt;

import ralriMex.coCan.direCover.constants.RemoteConfig;

/** The banner's refresh gate: one banner load at a time, and a remote interval between banners. */
public class RateLimiter {
    /** A banner load is under way. */
    public static boolean throttled;
    /** A banner is showing. */
    public static boolean ready;
    private static long lastMark;

    static long intervalMillis() {
        return RemoteConfig.getInt("banner_refresh_seconds", 0) * 1000L;
    }

    public static void markTime() {
        lastMark = System.currentTimeMillis();
    }

    public static boolean canProceed() {
        return remainingMillis() == 0;
    }

    static long remainingMillis() {
        return Math.max(0, lastMark + intervalMillis() - System.currentTimeMillis());
    }
}
