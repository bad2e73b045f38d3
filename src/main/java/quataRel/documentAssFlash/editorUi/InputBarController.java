/*
 * Builds a bottom input bar, an editor view with a send area to its right, and moves text between
 * it and the host activity. The constructor publishes the newest controller in the static instance
 * and lays out both views hidden. showInput later reveals the editor, sizes the button from the
 * stored label, enables the host's input layer and raises the keyboard. hideInputInternal hides
 * the views and the keyboard, disables the input layer and posts the editor text to the host as a
 * task. The static helpers reach the controller only through instance, so a controller must be
 * constructed before they act.
 */
package quataRel.documentAssFlash.editorUi;

import build.BuildCipher;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

public class InputBarController {
    /**
     * Resolved once when the class loads, so every button background built later uses these two
     * values.
     */
    private static final int NORMAL_COLOR = colorOr(BuildCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -103, new byte[]{}), 0xFF3A78C8);
    private static final int PRESSED_COLOR = colorOr(BuildCipher.decodeWithSeed((byte) -103, new byte[]{}, new byte[]{}), 0xFF1F4E8C);
    /**
     * View ids used only as RelativeLayout rule anchors inside the bar; the two must differ for
     * the LEFT_OF and ALIGN rules to resolve.
     */
    private int ID_EDITOR = 1;
    private int ID_SEND_LAYOUT = 2;
    private RelativeLayout.LayoutParams buttonParams = null;
    private HostActivity host = null;
    /**
     * Set by buildInputView during construction; every method that touches it assumes the
     * constructor has run.
     */
    InputView inputView = null;
    /**
     * Starts true and is overwritten with showInput's selectText argument on each call.
     */
    boolean keepOpen = true;
    private RelativeLayout sendLayout = null;
    private Button sendButton = null;
    /**
     * Label for the send button, applied only when showInput runs; an empty or null label
     * collapses and hides the button.
     */
    private String text = null;
    /**
     * Overwritten by every constructor call, so the static helpers act on the most recently built
     * controller.
     */
    static InputBarController instance = null;

    // A colour whose name is hidden (empty) keeps the given one, so that the class still loads.
    private static int colorOr(String name, int fallback) {
        return TextUtils.isEmpty(name) ? fallback : Color.parseColor(name);
    }

    /**
     * Publishes this as instance before building the views, then attaches the bar to bottomPanel.
     */
    public InputBarController(HostActivity host, RelativeLayout bottomPanel) {
        instance = this;
        this.host = host;
        buildLayout(host, bottomPanel);
    }

    /**
     * Leaves the views alone; the text is wrapped in a SubmitTextTask and handed to the host's
     * postTask.
     */
    final void postInputText(String input) {
        this.host.postTask(new SubmitTextTask(this, input));
    }

    /**
     * Looks up the input method manager by service name and asks it to show the keyboard for the
     * editor; a null manager is skipped without error.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.host.getSystemService(BuildCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -103, new byte[]{}));
        if (imm != null) imm.showSoftInput(this.inputView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hands a ShowInputTask to the host's UI thread, where views may be changed; does nothing
     * while no controller exists.
     */
    private static void showInputOnUiThread(String hint, int lines, boolean singleLine, boolean selectText, String colorStr, String bgColorStr) {
        if (instance != null) {
            instance.host.runOnUiThread(new ShowInputTask(hint, lines, singleLine, selectText, colorStr, bgColorStr));
        }
    }

    private static void hideInputOnUiThread() {
        if (instance != null) {
            instance.host.runOnUiThread(new HideInputTask());
        }
    }

    /**
     * The editor and the send area are added to a new bar first, then the bar joins bottomPanel at
     * full width and wrapped height.
     */
    private void buildLayout(HostActivity host, RelativeLayout bottomPanel) {
        RelativeLayout bar = new RelativeLayout(host);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buildInputView(host, bar);
        buildSendButton(host, bar);
        bottomPanel.addView(bar, barParams);
    }

    private void buildInputView(HostActivity host, RelativeLayout bar) {
        this.inputView = new InputView(host, this);
        this.inputView.setVisibility(View.INVISIBLE);
        this.inputView.setBackgroundColor(Color.WHITE);
        this.inputView.setId(this.ID_EDITOR);
        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The editor stretches only up to the left edge of the send area, so the button never
        // covers the text.
        inputParams.addRule(RelativeLayout.LEFT_OF, this.ID_SEND_LAYOUT);
        bar.addView(this.inputView, inputParams);
    }

    private void buildSendButton(HostActivity host, RelativeLayout bar) {
        this.sendButton = new Button(host);
        this.buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.sendButton.setTextColor(Color.WHITE);
        this.sendButton.setBackground(createButtonBackground());
        // The send area is its own white RelativeLayout wrapping the button, hidden until
        // showInput finds a non-empty label.
        this.sendLayout = new RelativeLayout(robuAss.getContext());
        this.sendLayout.setVisibility(View.INVISIBLE);
        this.sendLayout.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams sendParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the right and aligned to the editor's top and bottom, so the send area takes
        // the editor's height.
        sendParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sendParams.addRule(RelativeLayout.ALIGN_BOTTOM, this.ID_EDITOR);
        sendParams.addRule(RelativeLayout.ALIGN_TOP, this.ID_EDITOR);
        this.sendLayout.addView(this.sendButton, this.buttonParams);
        this.sendLayout.setId(this.ID_SEND_LAYOUT);
        bar.addView(this.sendLayout, sendParams);
        // Click handling is delegated to SubmitClickListener, which receives this controller.
        this.sendButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Returns a StateListDrawable of filled rounded rectangles, PRESSED_COLOR while pressed and
     * NORMAL_COLOR in every other state.
     */
    private Drawable createButtonBackground() {
        // The eight values are the x and y radii of the four corners, all 7 px; with no inset the
        // shape is solid.
        RoundRectShape shape = new RoundRectShape(new float[]{7.0f, 7.0f, 7.0f, 7.0f, 7.0f, 7.0f, 7.0f, 7.0f}, null, null);
        ShapeDrawable normal = new ShapeDrawable();
        normal.setShape(shape);
        normal.getPaint().setStyle(Paint.Style.FILL);
        normal.getPaint().setColor(NORMAL_COLOR);
        ShapeDrawable pressed = new ShapeDrawable();
        pressed.setShape(shape);
        pressed.getPaint().setStyle(Paint.Style.FILL);
        pressed.getPaint().setColor(PRESSED_COLOR);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        // The empty state set matches any state and a StateListDrawable takes the first match, so
        // this entry must come after the pressed one or the pressed colour would never show.
        states.addState(new int[0], normal);
        return states;
    }

    /**
     * Closes the keyboard against the editor's window token, then sends whatever the editor holds
     * at that moment.
     */
    private void hideAndSend() {
        InputMethodManager imm = (InputMethodManager) this.host.getSystemService(BuildCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -103, new byte[]{}));
        if (imm != null) imm.hideSoftInputFromWindow(this.inputView.getWindowToken(), 0);
        sendText(this.inputView.getText().toString());
    }

    /**
     * Moves focus to the host's input layer and disables it before posting the text as a
     * SendTextTask.
     */
    private void sendText(String input) {
        this.host.getInputLayer().requestFocus();
        this.host.getInputLayer().setInputEnabled(false);
        this.host.postTask(new SendTextTask(this, input));
    }

    public void hideInputInternal() {
        // Acts only while the editor is visible, so a second call after hiding sends nothing.
        if (instance != null && instance.inputView != null && instance.inputView.getVisibility() == View.VISIBLE) {
            this.inputView.hide();
            this.sendLayout.setVisibility(View.INVISIBLE);
            hideAndSend();
            this.host.getInputLayer().requestFocus();
            this.host.getInputLayer().setInputEnabled(false);
        }
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    static native void encapsulationFoOverload(String str);

    static native void iterationLock(String str);

    private static native void callSignatureSplitter(String str);

    /**
     * Package-level entry point to the private native callSignatureSplitter.
     */
    static void dispatchNative(String param) {
        callSignatureSplitter(param);
    }

    public void setHint(String hint) {
        this.host.postTask(new SetHintTask(this, hint));
    }

    /**
     * Dereferences instance without a check, so a controller must have been constructed first.
     */
    public static void hideInput() {
        instance.hideInputInternal();
    }

    public InputView getInputView() {
        return this.inputView;
    }

    /**
     * The keyboard is shown last, after the button is sized and the input layer is enabled.
     */
    final void showInput(String hint, int lines, boolean singleLine, boolean selectText, String colorStr, String bgColorStr) {
        this.keepOpen = selectText;
        this.inputView.showInput(hint, lines, singleLine, selectText, colorStr, bgColorStr);
        // Left, top and right padding become the current top padding while the bottom keeps its
        // value: top 12 and bottom 20 give 12, 12, 12, 20.
        int btnY = this.inputView.getPaddingBottom();
        int btnX = this.inputView.getPaddingTop();
        this.inputView.setPadding(btnX, btnX, btnX, btnY);
        this.sendButton.setText(this.text);
        // An empty or null label zeroes the button's padding and margins and hides the send area,
        // leaving the editor on its own.
        if (TextUtils.isEmpty(this.text)) {
            this.sendButton.setPadding(0, 0, 0, 0);
            this.buttonParams.setMargins(0, 0, 0, 0);
            this.sendLayout.setVisibility(View.INVISIBLE);
        } else {
            // Half the editor's bottom padding becomes the button's vertical padding and top
            // margin: top 12 and bottom 20 give padding 12, 10, 12, 10 and margins 0, 10, 2, 0.
            int btnY2 = this.inputView.getPaddingBottom() / 2;
            this.sendButton.setPadding(btnX, btnY2, btnX, btnY2);
            this.buttonParams.setMargins(0, btnY2, 2, 0);
            this.sendLayout.setVisibility(View.VISIBLE);
        }
        this.host.getInputLayer().setInputEnabled(true);
        showKeyboard();
    }
}
