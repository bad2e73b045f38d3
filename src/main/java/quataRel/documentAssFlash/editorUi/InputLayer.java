package quataRel.documentAssFlash.editorUi;

import android.content.Context;
import android.view.View;

/**
 * The engine's view on the host activity (the engine draws into it natively): it takes the focus
 * back when a text input closes, and knows whether a text input is open over it.
 */
public class InputLayer extends View {
    boolean inputEnabled;

    public InputLayer(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }
}
