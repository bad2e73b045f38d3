package ralriMex.cuPopDatabase.resSt.dispatch;

/** Whether the launch placement preloads now: once the remote interval since the last load has passed. */
class PreloadPolicy {
    static boolean shouldPreload() {
        return InterstitialAdManager.isIntervalElapsed();
    }
}
