package ralriMex.coCan.direCover;

/**
 * Posted by {@link instPlatform#startSplash} after the configured delay: fades or removes the splash.
 */
class SplashEndTask implements Runnable {
    @Override
    public void run() {
        instPlatform.endSplash();
    }
}
