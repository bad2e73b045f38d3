package quataRel.documentAssFlash.editorUi;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The panel that holds the edit boxes; it is active while one of them has the focus. */
class EditorLayout extends FrameLayout {
    boolean active;

    EditorLayout(Context context) {
        super(context);
    }

    void setActive(boolean active) {
        this.active = active;
        if (!active) {
            setTranslationY(0);
            post(new LayoutRefreshRunnable(this));
        }
    }

    /** The keyboard went away: the box being edited lets go of the focus, which ends its edit. */
    void onKeyboardHidden() {
        View focused = findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }
}
