/*
 * Watches global layout passes to detect the soft keyboard, and uses keyboardOpen so the container
 * is told only when the open state flips, not on every pass.
 */
package quataRel.documentAssFlash.editorUi;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EditorContainer container;

    KeyboardVisibilityListener(EditorContainer container) {
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        container.getWindowVisibleDisplayFrame(r);
        int screenHeight = container.getRootView().getHeight();
        // The keyboard counts as shown once the hidden part exceeds a quarter of the display height.
        if (screenHeight - (r.bottom - r.top) > container.displayHeight / 4) {
            if (!container.keyboardOpen) {
                container.keyboardOpen = true;
                container.onKeyboardShown(r.bottom);
            }
        } else if (container.keyboardOpen) {
            container.keyboardOpen = false;
            container.panel.onKeyboardHidden();
        }
    }
}
