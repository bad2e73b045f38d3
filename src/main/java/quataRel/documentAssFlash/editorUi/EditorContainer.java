package quataRel.documentAssFlash.editorUi;

import android.view.View;
import android.widget.FrameLayout;

/** The layer of the edit boxes: it watches the soft keyboard and lifts the box being edited above it. */
class EditorContainer extends FrameLayout {
    int displayHeight;
    boolean keyboardOpen;
    final EditorLayout panel;

    EditorContainer(HostActivity host) {
        super(host);
        displayHeight = getResources().getDisplayMetrics().heightPixels;
        panel = new EditorLayout(host);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }

    /** The keyboard now covers the screen below keyboardTop. */
    void onKeyboardShown(int keyboardTop) {
        View focused = panel.findFocus();
        if (panel.active && focused != null) {
            int[] at = new int[2];
            focused.getLocationInWindow(at);
            int overlap = at[1] + focused.getHeight() - keyboardTop;
            if (overlap > 0) {
                panel.setTranslationY(-overlap);
            }
        }
    }
}
