/*
 * Robolectric tests, run with native graphics, for the image views. The crop view is an
 * ExifImageLayout that holds a ZoomImageView, and the tests also cover PannableImageView sized by
 * ViewSizer, LoadingPopup and LoadingDialog. Each test builds a visible activity and writes a PNG
 * that is red on its left half and blue on its right to the cache directory. It then drives the
 * views with synthetic touch events and reads back drawn pixels or matrix values. The main looper
 * runs on a paused clock, so layout, loading and animations only advance when idle() moves time
 * forward. The shadow makes every EXIF query return one orientation, and setUp resets it before
 * each test.
 */
package ralriMex.coCan.direCover.imageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Native graphics mode makes Bitmap pixel writes, PNG encoding and Canvas drawing produce real
 * colours, which the pixel assertions below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ImageViewsTest.ShadowExifOrientation.class)
public class ImageViewsTest {

    /** Plays the EXIF orientation the picture file carries (its tag name is a hidden string). */
    @Implements(ExifInterface.class)
    public static class ShadowExifOrientation {
        /**
         * This is static, so a value set by one test would carry into the next unless setUp resets
         * it.
         */
        static int orientation = ExifInterface.ORIENTATION_NORMAL;

        @Implementation
        protected int getAttributeInt(String tag, int defaultValue) {
            // Both the tag and the default are ignored, so every integer attribute the code asks
            // for gets this value.
            return orientation;
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        // A test that sets a rotation must not leak it into later tests.
        ShadowExifOrientation.orientation = ExifInterface.ORIENTATION_NORMAL;
        // setup() takes the activity through create, start and resume, so content views set later
        // are attached and get laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task due within that window,
        // which includes layout passes and animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A picture file whose left half is red and right half blue. */
    private String writePicture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // For width 200, columns 100 to 199 turn blue and 0 to 99 stay red; an odd width of 201
        // gives blue 101 columns.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(activity.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded picture keeps exactly RED and BLUE for the colour
            // checks.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private ExifImageLayout showLayout(String path) {
        ExifImageLayout layout = new ExifImageLayout(activity, null);
        activity.setContentView(layout);
        layout.loadImage(path, false);
        // Gives the layout pass and the image load time to finish before the caller reads sizes or
        // scales.
        idle(100);
        return layout;
    }

    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    private static void tap(View view, long downTime, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void doubleTap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        tap(view, now, x, y);
        // The second tap starts 150 ms after the first, inside the default double-tap timeout of
        // 300 ms, so the pair counts as a double tap.
        tap(view, now + 150, x, y);
    }

    // The crop view shows the picture fitted, its border masks the outside of the square, and a double tap zooms in.
    @Test
    public void cropViewShowsPictureAndDoubleTapZoomsIn() throws Exception {
        // The picture is twice as wide as it is tall, so the fitted scale and the square crop
        // region differ along the two axes.
        ExifImageLayout layout = showLayout(writePicture(200, 100));
        ZoomImageView image = (ZoomImageView) layout.getChildAt(0);
        float fitted = image.getCurrentScale();
        assertTrue(fitted > 0);

        doubleTap(image, image.getWidth() / 2f, image.getHeight() / 2f);
        // The long idle lets the zoom animation reach its end scale before it is read.
        idle(2000);
        assertEquals(2 * fitted, image.getCurrentScale(), 0.01f);

        doubleTap(image, image.getWidth() / 2f, image.getHeight() / 2f);
        idle(2000);
        assertEquals(fitted, image.getCurrentScale(), 0.01f);

        Bitmap screen = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(screen));
        // Pixel (1, mid-height) lies left of the crop square, inside the masking border, which is
        // expected to paint it black.
        assertEquals(Color.BLACK, screen.getPixel(1, layout.getHeight() / 2));
        Bitmap cropped = layout.getBitmap();
        // The cropped result is square whatever the picture's aspect ratio.
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }

    // Dragging a zoomed picture stops where its edge meets the crop square.
    @Test
    public void dragStopsAtCropEdge() throws Exception {
        ExifImageLayout layout = showLayout(writePicture(200, 100));
        ZoomImageView image = (ZoomImageView) layout.getChildAt(0);
        doubleTap(image, image.getWidth() / 2f, image.getHeight() / 2f);
        idle(2000);

        // The crop square sits 20 dp in from the view edge, converted to pixels; at density 2 that
        // is 40.
        int inset = (int) (20 * activity.getResources().getDisplayMetrics().density);
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A move to x = 5000 drags far to the right. Clamping must stop the picture's left edge on
        // the crop square's left edge, so the matrix's X translation ends equal to the inset.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 5000, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 5000, 100, 0));
        assertEquals(inset, values(image.getImageMatrix())[Matrix.MTRANS_X], 0.5f);
    }

    // A picture taken upside down (EXIF 180°) is turned the right way up.
    @Test
    public void exifRotationIsApplied() throws Exception {
        // Set this before loading, because the orientation is read while the picture is decoded.
        ShadowExifOrientation.orientation = ExifInterface.ORIENTATION_ROTATE_180;
        ExifImageLayout layout = showLayout(writePicture(200, 100));
        Bitmap shown = ((BitmapDrawable) ((ZoomImageView) layout.getChildAt(0)).getDrawable()).getBitmap();
        // After a 180° turn, the top-left pixel comes from the original bottom-right, which is
        // blue. Pixel (199, 99) comes from the original top-left, which is red.
        assertEquals(Color.BLUE, shown.getPixel(0, 0));
        assertEquals(Color.RED, shown.getPixel(199, 99));
    }

    // The pannable view, sized by ViewSizer, shows the window its scrolls add up to and never leaves the picture.
    @Test
    public void panAccumulatesAndStaysInsidePicture() {
        FrameLayout root = new FrameLayout(activity);
        PannableImageView pannable = new PannableImageView(activity);
        // The height is fixed at 50 here and the width is left to ViewSizer, so the width check
        // shows that setWidth took effect.
        root.addView(pannable, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        activity.setContentView(root);
        ViewSizer sizer = new ViewSizer();
        sizer.setView(pannable);
        sizer.setWidth(50);
        idle(100);
        assertEquals(50, pannable.getWidth());

        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Each pixel encodes its own coordinates as rgb(x, y, 0), so the colour drawn at
                // the view's top-left tells which picture point the window starts at.
                picture.setPixel(x, y, Color.rgb(x, y, 0));
            }
        }
        pannable.setBitmap(picture);
        pannable.scrollBy(30f, 30.0);
        pannable.scrollBy(30f, 30.0);
        // Two scrolls of 30 add up to an offset of (60, 60).
        assertEquals(Color.rgb(60, 60, 0), topLeft(pannable));

        // Moving by -100 would put the window at (-40, -40), outside the picture. The expected
        // colour shows the offset stays at (60, 60) rather than stopping at zero.
        pannable.scrollBy(-100f, -100.0);
        assertEquals(Color.rgb(60, 60, 0), topLeft(pannable));
        // An X of 260 would pass the 150 limit (200 minus the 50-pixel view), and the window again
        // stays where it was.
        pannable.scrollBy(200f, 0.0);
        assertEquals(Color.rgb(60, 60, 0), topLeft(pannable));
    }

    private static int topLeft(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(0, 0);
    }

    // The loading popup covers the activity with its frame animation until it is dismissed.
    @Test
    public void loadingPopupShowsAndDismisses() {
        LoadingPopup popup = new LoadingPopup(activity, "loading", "frames");
        popup.show();
        idle(100);
        assertTrue(popup.isShowing());
        assertTrue(popup.popupWindow.getContentView() instanceof ViewGroup);
        // The frame animation is the background of the first child of the first child of the
        // popup's content view.
        View image = ((ViewGroup) ((ViewGroup) popup.popupWindow.getContentView()).getChildAt(0)).getChildAt(0);
        assertEquals(2, ((AnimationDrawable) image.getBackground()).getNumberOfFrames());

        popup.dismiss();
        assertFalse(popup.isShowing());
    }

    // The loading dialog fills its bar to 100 %, then fades out and closes.
    @Test
    public void progressDialogReachesHundredAndCloses() {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.bannerImage.getDrawable() instanceof BitmapDrawable);

        // Three seconds of looper time is enough for the bar to fill and the fade-out to close the
        // dialog.
        idle(3000);
        assertEquals("100", dialog.percentText.getText().toString());
        assertEquals("Loading 100", dialog.counterText.getText().toString());
        // The bar's layout width, once full, equals the full width recorded for the BAR entry.
        assertEquals(dialog.dimensions[LoadingDialog.BAR].fullWidth, dialog.barImage.getLayoutParams().width);
        assertFalse(dialog.isShowing());
        assertFalse(dialog.spinner.isRunning());
    }
}
