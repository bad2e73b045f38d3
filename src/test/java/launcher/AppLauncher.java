/*
 * A single Robolectric run with native graphics that reports on the started app instead of
 * asserting anything, so it fails only if a step throws. The report runs in a fixed order:
 * application, activity, view tree, the app's own log files, the Robolectric log, then the
 * screenshot path. The tree is printed before the explicit measure and layout, so the sizes it
 * shows are the ones the looper run produced.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import ralriMex.coCan.direCover.placementStl.MainApplication;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.tagRefactoring.MainActivity;

/**
 * The start command (see README): Robolectric creates the manifest's Application and starts the
 * launcher activity as Android would, lets the main looper run, then prints the view tree and the
 * log and writes a screenshot to target/screenshot.png. Not part of the test run (its name does
 * not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        if (app instanceof MainApplication) {
            // The printed value is the negation of isInitialized(), so the line reads true exactly
            // when that method returns false.
            System.out.println("SDK start ran: " + !((MainApplication) app).isInitialized());
        }
        // setup() drives the activity through create, start and resume. The three seconds of the
        // looper's clock then run the posted and delayed tasks that fall due in that window.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("Activity: " + activity.getClass().getName() + " resumed");

        View root = activity.getWindow().getDecorView();
        System.out.println("View tree:");
        print(root, "  ");
        // listFiles returns null when the path is not a readable directory, so the loop falls back
        // to an empty array instead of throwing.
        File[] logFiles = new File(LogHelper.getLogFilePath(activity)).listFiles();
        for (File file : logFiles == null ? new File[0] : logFiles) {
            System.out.println("App log file " + file.getName() + ":");
            for (String line : Files.readAllLines(file.toPath())) {
                System.out.println("  " + line);
            }
        }
        System.out.println("Log:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("  " + item.tag + ": " + item.msg);
        }

        // Measuring and laying out at exactly 480 by 800 gives the tree the same size as the
        // bitmap, so draw fills the whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        // The target directory must already exist, or FileOutputStream throws; the quality
        // argument has no effect on lossless PNG.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Prints one line per view and recurses depth-first, adding two spaces per level. The line
     * holds the simple class name, then " #id" only when an id is set, then the laid-out width by
     * height. A FrameLayout with id 2 at 480 by 800 under indent "  " prints "  FrameLayout #2
     * 480x800".
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view.getId() != View.NO_ID ? " #" + view.getId() : "")
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
