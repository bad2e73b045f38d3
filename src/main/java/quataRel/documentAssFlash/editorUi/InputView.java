/*
 * Holds the input bar's text field, which its controller opens with showInput and closes with
 * hide; neither call touches the text itself.
 */
package quataRel.documentAssFlash.editorUi;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;

/** The input bar's text field: the engine opens it with a hint, its line count and colours. */
class InputView extends EditText {
    final InputBarController controller;

    InputView(HostActivity host, InputBarController controller) {
        super(host);
        this.controller = controller;
    }

    void showInput(String hint, int lines, boolean singleLine, boolean selectText, String colorStr, String bgColorStr) {
        setHint(hint);
        setSingleLine(singleLine);
        // The line cap applies only to multi-line input, so a single-line field ignores lines.
        if (!singleLine) {
            setMaxLines(lines);
        }
        // A null or empty colour string leaves the current text or background colour unchanged.
        if (!TextUtils.isEmpty(colorStr)) {
            setTextColor(Color.parseColor(colorStr));
        }
        if (!TextUtils.isEmpty(bgColorStr)) {
            setBackgroundColor(Color.parseColor(bgColorStr));
        }
        setVisibility(VISIBLE);
        requestFocus();
        // Runs after requestFocus so the whole existing text is selected and typing replaces it.
        if (selectText) {
            selectAll();
        }
    }

    void hide() {
        setVisibility(INVISIBLE);
    }
}
