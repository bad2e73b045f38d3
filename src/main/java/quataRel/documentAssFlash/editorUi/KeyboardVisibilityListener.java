package quataRel.documentAssFlash.editorUi;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EditorContainer view;

    KeyboardVisibilityListener(EditorContainer container) {
        this.view = container;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int screenHeight = view.getRootView().getHeight();
        // The keyboard counts as shown once the hidden part exceeds a quarter of the display height.
        if (screenHeight - (r.bottom - r.top) > view.displayHeight / 4) {
            if (!view.keyboardOpen) {
                view.keyboardOpen = true;
                view.onKeyboardShown(r.bottom);
            }
        } else if (view.keyboardOpen) {
            view.keyboardOpen = false;
            view.listener.onKeyboardHidden();
        }
    }
}
