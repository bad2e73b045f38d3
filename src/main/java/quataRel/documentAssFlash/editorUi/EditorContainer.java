package quataRel.documentAssFlash.editorUi;

import android.view.View;
import android.widget.FrameLayout;

/** The layer of the edit boxes: it watches the soft keyboard and lifts the box being edited above it. */
class EditorContainer extends FrameLayout {
    int displayHeight;
    boolean keyboardOpen;
    final EditorLayout listener;

    EditorContainer(HostActivity host) {
        super(host);
        displayHeight = getResources().getDisplayMetrics().heightPixels;
        listener = new EditorLayout(host);
        addView(listener, new LayoutParams(-1, -1));
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }

    /** The keyboard now covers the screen below keyboardTop. */
    void onKeyboardShown(int keyboardTop) {
        View focused = listener.findFocus();
        if (listener.active && focused != null) {
            int[] at = new int[2];
            focused.getLocationInWindow(at);
            int overlap = at[1] + focused.getHeight() - keyboardTop;
            if (overlap > 0) {
                listener.setTranslationY(-overlap);
            }
        }
    }
}
