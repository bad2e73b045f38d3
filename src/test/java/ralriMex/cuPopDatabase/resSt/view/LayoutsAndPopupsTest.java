/*
 * Drives the app's custom views, popups and dialogs inside a real activity under Robolectric with
 * native graphics. Each view case builds a small view tree, sets it as the activity's content and
 * idles the main looper, so layout has run before any size or position is read. One set of cases
 * covers an auto-sizing text view, a frame capped by size attributes and a touch-intercepting
 * layout fed synthetic down events. The others cover the popup manager's popup and its window
 * token, and the notifier's toast and exit dialog. The exit case swaps in a security manager so
 * that an exit attempt comes back as a SecurityException instead of ending the run.
 */
package ralriMex.cuPopDatabase.resSt.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ralriMex.cuPopDatabase.activity.Notifier;
import ralriMex.cuPopDatabase.onlineInfrastructureIte.PopupManager;
import ralriMex.game.R;
import testsupport.ExitRefusal;

/**
 * Native graphics mode gives Paint real text measurement, which the shrink-to-fit checks and
 * getDesiredWidth rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutsAndPopupsTest {

    /**
     * setUp makes a fresh, fully set-up activity before every test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs everything queued on the main looper, including the layout pass that setContentView
     * schedules.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the text out at 40 px inside a view 200 px wide and draws it once, so any sizing done
     * during drawing has already run when the caller reads the text size.
     */
    private AutoSizeTextView drawnText(String text) {
        AutoSizeTextView view = new AutoSizeTextView(activity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        view.setText(text);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        idle();
        // createBitmap rejects a height of zero, so the height is clamped to at least 1 px.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
        return view;
    }

    // A text too wide for its view shrinks until it fits, never below 11 dp; a short one keeps its size.
    @Test
    public void textShrinksToFitDownToElevenDp() {
        AutoSizeTextView wide = drawnText("A title somewhat too wide");
        assertTrue(wide.getTextSize() < 40);
        assertTrue(wide.getTextSize() > 11);
        String text = wide.getText().toString();
        // The 1 px allowance absorbs float rounding between the measured width and the view's
        // integer width.
        assertTrue(Layout.getDesiredWidth(text, 0, text.length(), wide.getPaint()) <= wide.getWidth() + 1);

        AutoSizeTextView tooLong = drawnText("A title far, far, far, far, far, far, far, far, far too wide for this view");
        // 11 dp equals 11 px here because the default test screen density is 1. The longest title
        // stops at that floor instead of fitting.
        assertEquals(11f, tooLong.getTextSize(), 0.01f);

        assertEquals(40f, drawnText("Short").getTextSize(), 0.01f);
    }

    // The size cap from the layout's attributes holds the frame below what its parent offers.
    @Test
    public void frameIsCappedBySizeAttributes() {
        // The values are in px, so no density conversion applies to the expected 120 and 80.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxWidth, "120px")
                .addAttribute(R.attr.maxHeight, "80px")
                .build();
        MaxSizeFrameLayout frame = new MaxSizeFrameLayout(activity, attrs);
        FrameLayout root = new FrameLayout(activity);
        // MATCH_PARENT offers the whole content area, which is larger than 120×80, so the final
        // size can only come from the caps.
        root.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        idle();
        assertEquals(120, frame.getWidth());
        assertEquals(80, frame.getHeight());
    }

    /**
     * The coordinates are local to the view that receives the event. A metaState of 0 means no
     * modifier keys.
     */
    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    // With interception on, touches on the target pass to it and all others are swallowed,
    // wherever the layout sits in the window.
    @Test
    public void interceptionLetsOnlyTargetTouchesThrough() {
        FrameLayout root = new FrameLayout(activity);
        // The padding moves the layout 100 px into the window, so the target sits at 150..250 in
        // the window but at 50..150 inside the layout. The checks below pass layout-local points.
        root.setPadding(100, 100, 0, 0);
        TouchInterceptLayout layout = new TouchInterceptLayout(activity);
        View target = new View(activity);
        FrameLayout.LayoutParams targetParams = new FrameLayout.LayoutParams(100, 100);
        targetParams.leftMargin = 50;
        targetParams.topMargin = 50;
        layout.addView(target, targetParams);
        root.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        idle();

        // Interception is off until it is enabled, so even a touch outside the target is not
        // taken.
        assertFalse(layout.onInterceptTouchEvent(down(60, 60)));
        layout.setInterceptEnabled(true);
        layout.setTargetView(target);
        // (60,60) falls inside the target's local bounds of 50..150, so the touch passes through.
        // The x of this down event is kept for getDownX.
        assertFalse(layout.onInterceptTouchEvent(down(60, 60)));
        assertEquals(60f, layout.getDownX(), 0f);
        assertTrue(layout.onInterceptTouchEvent(down(10, 10)));
        // An x of 160 is past the target's right edge at 150, so this touch is swallowed even
        // though its y is inside.
        assertTrue(layout.onInterceptTouchEvent(down(160, 60)));

        target.setVisibility(View.INVISIBLE);
        // An invisible target no longer counts as a hit, so a touch inside its bounds is swallowed
        // too.
        assertTrue(layout.onInterceptTouchEvent(down(60, 60)));
    }

    // The popup manager's popup shows over the activity; its close button and its backdrop each close it.
    @Test
    public void popupShowsAndCloses() {
        PopupManager.getInstance().showPopup(activity);
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.closeButton).performClick();
        assertFalse(popup.isShowing());

        PopupManager.getInstance().showPopup(activity);
        idle();
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each call to showPopup creates a new window instead of reusing the closed one.
        assertNotSame(popup, second);
        assertTrue(second.isShowing());
        second.getContentView().findViewById(R.id.overlay).performClick();
        assertFalse(second.isShowing());
    }

    // Shown again from a second activity once the first is gone, the popup sits in the second activity's window.
    @Test
    public void popupShowsOverTheActivityItIsShownFrom() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        PopupManager.getInstance().showPopup(first.get());
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.closeButton).performClick();
        // The first activity is fully destroyed before the second is shown, so the popup cannot
        // still be tied to its window.
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        PopupManager.getInstance().showPopup(second);
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's root view carries the window parameters, and their token names the window
        // the popup is attached to.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        assertEquals(second.getWindow().getDecorView().getWindowToken(), params.token);
    }

    // The exit dialog can't be cancelled; its dismiss button keeps the app, its exit button leaves it.
    // The toasts go to the top activity.
    @Test
    public void exitDialogAndToasts() {
        Notifier.showShort("short note");
        assertEquals("short note", ShadowToast.getTextOfLatestToast());

        Notifier.getInstance().showExitDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Because the dialog can't be cancelled, only its buttons can close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        Notifier.getInstance().showExitDialog(activity);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        ExitRefusal refusal = new ExitRefusal();
        SecurityManager previous = System.getSecurityManager();
        // The previous manager is put back in finally, so later tests run without the refusing
        // manager.
        System.setSecurityManager(refusal);
        try {
            exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // This line is reached only when no exit attempt was made while the button was
            // handled.
            fail("the app did not exit");
        } catch (SecurityException expected) {
            // The first exit status recorded is 0.
            assertEquals(Integer.valueOf(0), refusal.statuses.get(0));
        } finally {
            System.setSecurityManager(previous);
        }
        // The activity is finishing even though the exit was refused, so it was finished on this
        // same path.
        assertTrue(activity.isFinishing());
    }
}
