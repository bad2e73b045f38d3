package ralriMex.coCan.direCover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ralriMex.coCan.direCover.cache.CryptoUtil;
import ralriMex.coCan.direCover.impHan.enclosingScopeTemplate;
import ralriMex.coCan.direCover.monitor.MemoryMonitor;
import ralriMex.coCan.direCover.plDaFiel.ConfigManager;
import ralriMex.coCan.direCover.protocolEquaPre.immutableEscCo;
import ralriMex.cuPopDatabase.tagRefactoring.MainActivity;
import ralriMex.cuPopDatabase.tagRefactoring.mu5adik.ColorIds;
import testsupport.ShadowPickedFile;

/** The engine's platform helpers, each driven from the engine's static call with the game running. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EnginePlatformTest.ShadowPlatform.class, EnginePlatformTest.ShadowDialogs.class,
        ShadowPickedFile.class})
public class EnginePlatformTest {

    /** Records what the platform hands to the engine. */
    @Implements(instPlatform.class)
    public static class ShadowPlatform {
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void infiniteProcedureLi(String message, int type) {
            calls.add(message + "|" + type);
        }

        @Implementation
        protected static void signatureEqualityDisk(String first, String second) {
            calls.add(first + "|" + second);
        }

        @Implementation
        protected static void incrementAssignHeader(String first, String second, int state) {
            calls.add(first + "|" + second + "|" + state);
        }
    }

    /** Records the dialog answers handed to the engine. */
    @Implements(DialogManager.class)
    public static class ShadowDialogs {
        static final List<String> choices = new ArrayList<>();

        @Implementation
        protected static void streamRobustnessProject(int id, int button) {
            choices.add(id + ":" + button);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ShadowPlatform.calls.clear();
        ShadowDialogs.choices.clear();
        ShadowPickedFile.paths.clear();
        return activity;
    }

    // The loader splash goes over the game's layout, tells its caller to go on, and goes once the config has come.
    @Test
    public void splashShowsLoaderAndIsRemovedAfterConfig() {
        MainActivity activity = launch();
        FrameLayout root = activity.findViewById(android.R.id.content);
        int game = root.getChildCount();
        int[] goOn = {0};
        instPlatform.showSplash(root, () -> goOn[0]++);

        assertEquals(game + 2, root.getChildCount());
        ImageView background = (ImageView) root.getChildAt(game);
        assertEquals(activity.getColor(ColorIds.colorOverlay), ((ColorDrawable) background.getBackground()).getColor());
        ImageView loader = (ImageView) root.getChildAt(game + 1);
        assertEquals(DrawableIds.loaderIcon, shadowOf(loader.getDrawable()).getCreatedFromResId());
        assertNotNull(loader.getAnimation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, goOn[0]);

        ConfigManager.eventSpe(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(game + 2, root.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(game, root.getChildCount());
    }

    // Each message form reaches the engine through the poster the host activity gives the platform.
    @Test
    public void messagesReachTheEngineThroughTheHostsPoster() {
        launch();
        instPlatform.postMessage("score", 3);
        instPlatform.postMessage("level", "two");
        instPlatform.postMessage("buy", "gem", 1);
        instPlatform.postMessage("ready");
        assertTrue(ShadowPlatform.calls.isEmpty());
        idle();
        assertEquals(Arrays.asList("score|3", "level|two", "buy|gem|1", "ready|0"), ShadowPlatform.calls);
    }

    // Toast, link, vibration, installed-app check and storage folder for the engine.
    @Test
    public void deviceUtilitiesAct() {
        MainActivity activity = launch();
        instPlatform.showToast("saved", "1");
        assertTrue(instPlatform.openUrl("https://example.org/page"));
        instPlatform.flashModule(1);
        idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.org/page", opened.getDataString());
        assertEquals(200L, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        assertTrue(instPlatform.isAppInstalled(activity, activity.getPackageName()));
        assertFalse(instPlatform.isAppInstalled(activity, "no.such.app"));

        instPlatform.initStorageDir(activity);
        File dir = new File(instPlatform.maintainParallelByte());
        assertTrue(dir.isDirectory());
        assertTrue(dir.getPath().endsWith(activity.getPackageName()));
    }

    // The engine builds a dialog piece by piece; the pressed button and the typed text go back to it.
    @Test
    public void engineDialogShowsAndReportsPositiveChoice() {
        launch();
        DialogManager.setChoice(7);
        DialogManager.showTitle("Name");
        DialogManager.showMessage("Who plays?");
        DialogManager.showAlert("OK");
        DialogManager.showNegativeButton("Cancel");
        DialogManager.setEditText("Ann");
        DialogManager.showDialog();
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Name", shadowOf(dialog).getTitle().toString());
        assertEquals("Who plays?", shadowOf(dialog).getMessage().toString());
        assertEquals("Ann", DialogManager.getEditText());
        ((EditText) DialogManager.dialogView).setText("Bob");

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("7:0"), ShadowDialogs.choices);
        assertEquals("Bob", DialogManager.getEditText());
    }

    // Each dialog starts on a new builder; the neutral button answers 1, the negative one cancels and answers 2.
    @Test
    public void dialogButtonsAnswerTheirNumbers() {
        launch();
        DialogManager.setChoice(3);
        DialogManager.showNeutralButton("Later");
        DialogManager.showNegativeButton("No");
        DialogManager.showDialog();
        idle();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();

        DialogManager.setChoice(4);
        DialogManager.showNegativeButton("No");
        DialogManager.showDialog();
        idle();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(second.isShowing());
        assertEquals(Arrays.asList("3:1", "4:2"), ShadowDialogs.choices);
    }

    // The app info dialog shows the app's name, and the engine is told (its window manager is looked up by a hidden
    // name, so the dialog keeps its own width).
    @Test
    public void appInfoDialogShowsAndTellsEngine() {
        Activity activity = launch();
        assertTrue(instPlatform.showAppInfoDialog());
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString(), shadowOf(dialog).getTitle().toString());
        assertEquals(Arrays.asList("|0"), ShadowPlatform.calls);
    }

    // A cancelled pick tells the engine nothing; a pick without a path hands it an empty one.
    @Test
    public void pickedFileResultBranches() {
        MainActivity activity = launch();
        shadowOf(activity).callOnActivityResult(enclosingScopeTemplate.requestSelectFile, Activity.RESULT_CANCELED, new Intent());
        assertTrue(ShadowPickedFile.paths.isEmpty());
        shadowOf(activity).callOnActivityResult(enclosingScopeTemplate.requestSelectFile, Activity.RESULT_OK, new Intent());
        assertEquals(Arrays.asList(""), ShadowPickedFile.paths);
    }

    // The engine's compress call rewrites a photo several thousand pixels wide at a usable size, and leaves a
    // missing file or one that is no image alone without failing.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compressKeepsPhotoUsableAndSkipsWhatIsNoImage() throws Exception {
        MainActivity activity = launch();
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        enclosingScopeTemplate.compressToFile(photo.getPath(), 80);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), bounds);
        assertTrue(bounds.outWidth >= 500 && bounds.outWidth < 4000);

        File text = new File(activity.getCacheDir(), "note.txt");
        Files.write(text.toPath(), "no image".getBytes());
        enclosingScopeTemplate.compressToFile(text.getPath(), 80);
        enclosingScopeTemplate.compressToFile(new File(activity.getCacheDir(), "missing.jpg").getPath(), 80);
        assertEquals("no image", new String(Files.readAllBytes(text.toPath())));
    }

    // The memory query answers in the app's size format, and the monitor started with the game writes no dump unasked.
    @Test
    public void memoryMonitorAnswersWithoutDump() {
        MainActivity activity = launch();
        String[] memory = MemoryMonitor.getMemoryInfo(activity);
        assertEquals(2, memory.length);
        assertTrue(memory[0].endsWith(" MB") && memory[1].endsWith(" MB"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, MemoryMonitor.logStream);
    }

    // The device id is made once and kept for the process.
    @Test
    public void deviceIdIsMadeOnceAndKept() {
        launch();
        String id = immutableEscCo.poParHierarchy();
        assertFalse(id.isEmpty());
        assertSame(id, immutableEscCo.poParHierarchy());
    }

    // Without its cipher the encrypted asset and path give empty text instead of failing the caller.
    @Test
    public void encryptedAssetAndPathWithoutCipherGiveEmptyText() {
        MainActivity activity = launch();
        assertEquals("", CryptoUtil.decryptAsset(activity, "missing.dat"));
        assertEquals("", CryptoUtil.decryptPathName("a/b/c"));
    }
}
