package ralriMex.coCan.direCover;

/**
 * Told about the app's info dialog and state: {@link AppSettings#callback} holds the one the event
 * facade registers ({@code AppSettings.setCallback}); {@link AppInfoDialog} calls
 * {@link #onDialogShown()} once it has shown the dialog.
 */
public interface StateCallbacks {
    void onDialogShown();

    void onChanged();

    void tagGr();
}
