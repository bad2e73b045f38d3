package app.ads.max;

/** What the modules run once an ad has loaded after a show found none ready ({@link AdManager#setCallback}). */
public interface PendingShowCallback extends Runnable {
}
