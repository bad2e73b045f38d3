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

    /** Moves edit box id to (x, y). */
    void move(int id, float x, float y) {
        EditorField field = EditorHub.editors.get(id);
        if (field != null) {
            LayoutParams params = (LayoutParams) field.getLayoutParams();
            params.setMargins((int) x, (int) y, 0, 0);
            field.setLayoutParams(params);
        }
    }

    /** Sizes edit box id. */
    void resize(int id, float width, float height) {
        EditorField field = EditorHub.editors.get(id);
        if (field != null) {
            LayoutParams params = (LayoutParams) field.getLayoutParams();
            params.width = (int) width;
            params.height = (int) height;
            field.setLayoutParams(params);
        }
    }

    /** Lays the boxes out again. */
    void fetch() {
        post(new LayoutRefreshRunnable(this));
    }

    /** The keyboard went away: the box being edited lets go of the focus, which ends its edit. */
    void onKeyboardHidden() {
        View focused = findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }
}
