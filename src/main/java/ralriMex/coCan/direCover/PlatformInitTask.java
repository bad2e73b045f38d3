package ralriMex.coCan.direCover;

/**
 * Posted by {@link instPlatform#startSplash} after the configured delay: fades or removes the splash.
 */
class PlatformInitTask implements Runnable {
    @Override
    public void run() {
        instPlatform.startLoop();
    }
}
