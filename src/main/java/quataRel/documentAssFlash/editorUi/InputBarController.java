package quataRel.documentAssFlash.editorUi;

import build.BuildCipher;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

public class InputBarController {
    private static final int NORMAL_COLOR = colorOr(BuildCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -103, new byte[]{}), 0xFF3A78C8);
    private static final int PRESSED_COLOR = colorOr(BuildCipher.decodeWithSeed((byte) -103, new byte[]{}, new byte[]{}), 0xFF1F4E8C);
    private int ID_EDITOR = 1;
    private int ID_SEND_LAYOUT = 2;
    private RelativeLayout.LayoutParams buttonParams = null;
    private HostActivity host = null;
    InputView inputView = null;
    boolean keepOpen = true;
    private RelativeLayout sendLayout = null;
    private Button sendButton = null;
    private String text = null;
    static InputBarController instance = null;

    // A colour whose name is hidden (empty) keeps the given one, so that the class still loads.
    private static int colorOr(String name, int fallback) {
        return TextUtils.isEmpty(name) ? fallback : Color.parseColor(name);
    }

    public InputBarController(HostActivity host, RelativeLayout bottarPanel) {
        instance = this;
        this.host = host;
        buildLayout(host, bottarPanel);
    }

    final void postInputText(String ss) {
        this.host.postTask(new DelayedEncapsulationCall(this, ss));
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.host.getSystemService(BuildCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -103, new byte[]{}));
        if (imm != null) imm.showSoftInput(this.inputView, 1);
    }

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

    private void buildLayout(HostActivity host, RelativeLayout rl) {
        RelativeLayout llTemp1 = new RelativeLayout(host);
        RelativeLayout.LayoutParams rllPanel = new RelativeLayout.LayoutParams(-1, -2);
        buildInputView(host, llTemp1);
        buildSendButton(host, llTemp1);
        rl.addView(llTemp1, rllPanel);
    }

    private void buildInputView(HostActivity host, RelativeLayout rl) {
        this.inputView = new InputView(host, this);
        this.inputView.setVisibility(4);
        this.inputView.setBackgroundColor(-1);
        this.inputView.setId(this.ID_EDITOR);
        RelativeLayout.LayoutParams relW = new RelativeLayout.LayoutParams(-1, -2);
        relW.addRule(0, this.ID_SEND_LAYOUT);
        rl.addView(this.inputView, relW);
    }

    private void buildSendButton(HostActivity host, RelativeLayout llTemp1) {
        this.sendButton = new Button(host);
        this.buttonParams = new RelativeLayout.LayoutParams(-2, -2);
        this.sendButton.setTextColor(-1);
        this.sendButton.setBackground(createButtonBackground());
        this.sendLayout = new RelativeLayout(robuAss.getContext());
        this.sendLayout.setVisibility(4);
        this.sendLayout.setBackgroundColor(-1);
        RelativeLayout.LayoutParams relWH = new RelativeLayout.LayoutParams(-2, -2);
        relWH.addRule(11);
        relWH.addRule(8, this.ID_EDITOR);
        relWH.addRule(6, this.ID_EDITOR);
        this.sendLayout.addView(this.sendButton, this.buttonParams);
        this.sendLayout.setId(this.ID_SEND_LAYOUT);
        llTemp1.addView(this.sendLayout, relWH);
        this.sendButton.setOnClickListener(new SubmitClickListener(this));
    }

    private Drawable createButtonBackground() {
        RoundRectShape rr = new RoundRectShape(new float[]{7.0f, 7.0f, 7.0f, 7.0f, 7.0f, 7.0f, 7.0f, 7.0f}, null, null);
        ShapeDrawable sdbg = new ShapeDrawable();
        sdbg.setShape(rr);
        sdbg.getPaint().setStyle(Paint.Style.FILL);
        ShapeDrawable sd = sdbg;
        sd.getPaint().setColor(NORMAL_COLOR);
        ShapeDrawable psdbg = new ShapeDrawable();
        psdbg.setShape(rr);
        psdbg.getPaint().setStyle(Paint.Style.FILL);
        psdbg.getPaint().setColor(PRESSED_COLOR);
        StateListDrawable css = new StateListDrawable();
        css.addState(new int[]{16842919}, psdbg);
        css.addState(new int[0], sd);
        return css;
    }

    private void hideAndSend() {
        InputMethodManager imm = (InputMethodManager) this.host.getSystemService(BuildCipher.decodeWithSeedAndKey(new byte[]{}, (byte) -103, new byte[]{}));
        if (imm != null) imm.hideSoftInputFromWindow(this.inputView.getWindowToken(), 0);
        sendText(this.inputView.getText().toString());
    }

    private void sendText(String st) {
        this.host.getInputLayer().requestFocus();
        this.host.getInputLayer().setInputEnabled(false);
        this.host.postTask(new SendTextTask(this, st));
    }

    public void hideInputInternal() {
        if (instance != null && instance.inputView != null && instance.inputView.getVisibility() == 0) {
            this.inputView.hide();
            this.sendLayout.setVisibility(4);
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

    static void dispatchNative(String param) {
        callSignatureSplitter(param);
    }

    public void setHint(String hint) {
        this.host.postTask(new SetHintTask(this, hint));
    }

    public static void hideInput() {
        instance.hideInputInternal();
    }

    public InputView getInputView() {
        return this.inputView;
    }

    final void showInput(String hint, int lines, boolean singleLine, boolean selectText, String colorStr, String bgColorStr) {
        this.keepOpen = selectText;
        this.inputView.showInput(hint, lines, singleLine, selectText, colorStr, bgColorStr);
        int btnY = this.inputView.getPaddingBottom();
        int btnX = this.inputView.getPaddingTop();
        this.inputView.setPadding(btnX, btnX, btnX, btnY);
        this.sendButton.setText(this.text);
        if (TextUtils.isEmpty(this.text)) {
            this.sendButton.setPadding(0, 0, 0, 0);
            this.buttonParams.setMargins(0, 0, 0, 0);
            this.sendLayout.setVisibility(4);
        } else {
            int btnY2 = this.inputView.getPaddingBottom() / 2;
            this.sendButton.setPadding(btnX, btnY2, btnX, btnY2);
            this.buttonParams.setMargins(0, btnY2, 2, 0);
            this.sendLayout.setVisibility(0);
        }
        this.host.getInputLayer().setInputEnabled(true);
        showKeyboard();
    }
}
