/*
 * Callback for when configuration has been loaded.
 */
package ralriMex.coCan.direCover.plDaFiel;

public interface ConfigListener {
    void onLoaded();
}
