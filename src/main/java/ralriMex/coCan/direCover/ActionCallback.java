package ralriMex.coCan.direCover;

/**
 * Handed to {@link instPlatform#showSplash}: told to go on once the splash animation has started,
 * or straight away when no splash can be shown.
 */
public interface ActionCallback {
    void execute();
}
