package app.ads.max;

/** Told when a fullscreen ad was hidden, so that a show that waited (the placements' deferred one) goes on. */
public interface DisplayCallback {
    void retryPending();
}
