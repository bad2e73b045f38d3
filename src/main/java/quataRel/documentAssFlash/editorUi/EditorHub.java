package quataRel.documentAssFlash.editorUi;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * The engine's native edit boxes. The engine makes a box for each of its text fields, by id, sets
 * its text, hint and hint colour, and opens it for typing; a box shows only while it is edited.
 * The typed text, the keyboard's action key and the end of an edit go back to the engine.
 */
public class EditorHub {
    static String logTag = EditorHub.class.getSimpleName();
    static final SparseArray<EditorField> editors = new SparseArray<>();
    static HostActivity host;
    static EditorLayout panel;
    static EditorGeometry geometry;

    /** Makes the edit box id, hidden until it is edited; the engine then places and sizes it. */
    public static void createEditor(final int id) {
        robuAss.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EditorController controller = new EditorController(host, id);
                panel.addView(controller.field, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                editors.put(id, controller.field);
            }
        });
    }

    public static void moveEditor(int id, float x, float y) {
        robuAss.runOnUiThread(new MoveEditorTask(geometry, id, x, y));
    }

    public static void resizeEditor(int id, float width, float height) {
        robuAss.runOnUiThread(new ResizeEditorTask(geometry, id, width, height));
    }

    /** Lays the edit boxes out again. */
    public static void refreshEditors() {
        robuAss.runOnUiThread(new FetchTask(geometry));
    }

    /** Shows the edit box id with the focus and the soft keyboard. */
    public static void beginEdit(final int id) {
        robuAss.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EditorField field = editors.get(id);
                if (field != null) {
                    field.setVisibility(View.VISIBLE);
                    field.requestFocus();
                    InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public static void setText(int id, String text) {
        robuAss.runOnUiThread(new TextApplyRunnable(id, text));
    }

    public static void setHint(int id, String hint) {
        robuAss.runOnUiThread(new HintTextTask(id, hint));
    }

    public static void setHintColor(int id, int alpha, int red, int green, int blue) {
        robuAss.runOnUiThread(new HintColorTask(id, alpha, red, green, blue));
    }

    public static void setArrow(int id, int arrow) {
        robuAss.runOnUiThread(new ArrowOverrideTask(id, arrow));
    }

    /** The keyboard's action key was pressed in box id: 1 next, 3 done. */
    static void submitText(int id) {
        EditorField field = editors.get(id);
        if (field != null) {
            editorAction(id, field.imeAction);
        }
    }

    static native void applyText(int id, String text);

    static native void editorAction(int id, int action);

    static native void focusGained(int id);

    static native void textCommitted(int id, String text);
}
