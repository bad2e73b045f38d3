/*
 * Drives the activity's engine-facing pieces (the input bar, edit boxes made by the engine, video
 * players and the downloader) and checks what they report back. Robolectric shadows replace the
 * methods that would reach native code; each appends a text line to the static engine list, and
 * completions also append their bytes to downloaded. Before each test a fresh MainActivity is
 * launched. A local HttpServer on a free port then serves a 10000-byte body, a 404, and a route
 * that hangs until released. Tests call the static entry points, run the main looper, and compare
 * the recorded lines in order.
 */
package quataRel.documentAssFlash.editorUi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ralriMex.cuPopDatabase.tagRefactoring.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EngineViewsTest.ShadowInputBar.class, EngineViewsTest.ShadowPlayers.class,
        EngineViewsTest.ShadowEditors.class, EngineViewsTest.ShadowDownloads.class})
public class EngineViewsTest {
    /** What reached the engine's natives, in order. */
    static final List<String> engine = Collections.synchronizedList(new ArrayList<>());
    // Holds the data array of each completion in order, so the first download's bytes are at index
    // 0. Both lists are synchronized because downloads complete off the main thread.
    static final List<byte[]> downloaded = Collections.synchronizedList(new ArrayList<>());

    // Send records "submit" and then "send" with the same text; which of the two a send produces
    // is what the input bar test checks.
    @Implements(InputBarController.class)
    public static class ShadowInputBar {
        @Implementation
        protected static void encapsulationFoOverload(String text) { engine.add("submit " + text); }

        @Implementation
        protected static void iterationLock(String text) { engine.add("send " + text); }
    }

    @Implements(PlayerManager.class)
    public static class ShadowPlayers {
        @Implementation
        public static void flashManiIn(int id, int event) { engine.add("player " + id + " " + event); }
    }

    @Implements(EditorHub.class)
    public static class ShadowEditors {
        @Implementation
        protected static void applyText(int id, String text) { engine.add("text " + id + " " + text); }

        @Implementation
        protected static void editorAction(int id, int action) { engine.add("action " + id + " " + action); }

        @Implementation
        protected static void focusGained(int id) { engine.add("focus " + id); }

        @Implementation
        protected static void textCommitted(int id, String text) { engine.add("commit " + id + " " + text); }
    }

    // A completion records its id, its code, and "ok" or "error" depending only on whether the
    // error string is null. Progress is swallowed, so only completions and "finished" lines
    // appear. notifyFinished is an instance method, unlike the others.
    @Implements(boolPix.class)
    public static class ShadowDownloads {
        @Implementation
        protected static void downloadComplete(int id, int code, String error, byte[] data) {
            downloaded.add(data);
            engine.add("complete " + id + " " + code + " " + (error == null ? "ok" : "error"));
        }

        @Implementation
        protected static void downloadProgress(int id, long done, long total) {
        }

        @Implementation
        protected void notifyFinished() { engine.add("finished"); }
    }

    private MainActivity activity;
    private HttpServer server;
    // Value of the X-Game header on each /asset request, null when absent, added from server
    // threads.
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    // The /slow handler waits on this for up to ten seconds; stop counts it down so no handler
    // thread stays blocked once a test ends.
    private final CountDownLatch release = new CountDownLatch(1);
    // Filled with the index cast to byte, so the pattern repeats every 256 bytes (0..127, then
    // -128..-1). A shifted or repeated range therefore fails the content comparison.
    private final byte[] body = new byte[10000];

    @Before
    public void launch() throws Exception {
        engine.clear();
        downloaded.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Cleared again after launch so calls made during activity start-up are not counted by any
        // test.
        engine.clear();
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, which url() reads back; a backlog of 0 selects
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the blocked /slow handler run alongside other requests instead of
        // stalling them.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/asset", exchange -> {
            requests.add(exchange.getRequestHeaders().getFirst("X-Game"));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/slow", exchange -> {
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // Closing without sending headers ends the exchange with no response at all.
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // The latch is released before the server stops, so a waiting /slow handler can return.
        release.countDown();
        server.stop(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Lets the main looper run until the engine has heard the given number of calls. */
    private static void awaitEngine(int count) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds. Each round runs the main looper, because
        // completions can be posted there from download threads. On timeout the assertion message
        // lists the calls recorded so far.
        for (int i = 0; i < 500 && engine.size() < count; i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("engine calls: " + engine, engine.size() >= count);
    }

    // the engine opens the input bar; the typed text goes to the engine on send, and the bar closes.
    @Test
    public void inputBarSendsTypedTextToEngine() throws Exception {
        // The method is private, so it is reached by reflection; the call passes a hint, an int,
        // two flags and two colour strings.
        Method show = InputBarController.class.getDeclaredMethod("showInputOnUiThread",
                String.class, int.class, boolean.class, boolean.class, String.class, String.class);
        show.setAccessible(true);
        InputBarController.instance.setText("OK");
        show.invoke(null, "Your name", 1, true, false, "#202020", "#F0F0F0");
        idle();
        InputView input = InputBarController.instance.getInputView();
        // The send layout is found by id 2 in the input's parent; its first child is the button
        // clicked below.
        ViewGroup sendLayout = ((View) input.getParent()).findViewById(2);
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals(View.VISIBLE, sendLayout.getVisibility());
        assertEquals("Your name", input.getHint().toString());
        assertTrue(input.hasFocus());
        assertTrue(activity.getInputLayer().inputEnabled);

        input.setText("Ada");
        sendLayout.getChildAt(0).performClick();
        idle();
        // One send yields exactly two calls in this order, both carrying the typed text.
        // Afterwards the bar hides, input is disabled, and focus returns to the input layer.
        assertEquals(Arrays.asList("submit Ada", "send Ada"), engine);
        assertEquals(View.INVISIBLE, input.getVisibility());
        assertFalse(activity.getInputLayer().inputEnabled);
        assertTrue(activity.getInputLayer().hasFocus());

        // opened to keep its text selected, the bar stays open after a send
        engine.clear();
        show.invoke(null, "Again", 1, true, true, "", "");
        idle();
        input.setText("Bo");
        sendLayout.getChildAt(0).performClick();
        idle();
        // With the fourth argument true, the send reaches the engine as "submit" only, and no
        // "send" follows.
        assertEquals(Arrays.asList("submit Bo"), engine);
        assertEquals(View.VISIBLE, input.getVisibility());
    }

    // an edit box made by the engine takes its text and hint, reports typing, its action key and the end of the edit.
    @Test
    public void editBoxReportsTextActionAndFocus() {
        // The whole sequence is issued before a single idle, so the checks see the state after the
        // main looper has run all the resulting work.
        EditorHub.createEditor(7);
        EditorHub.moveEditor(7, 10f, 20f);
        EditorHub.resizeEditor(7, 200f, 40f);
        EditorHub.refreshEditors();
        EditorHub.setText(7, "abc");
        EditorHub.setHint(7, "nickname");
        EditorHub.beginEdit(7);
        idle();
        EditorField field = EditorHub.editors.get(7);
        assertEquals("abc", field.getText().toString());
        assertEquals("nickname", field.getHint().toString());
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) field.getLayoutParams();
        // Position and size arrive as floats: y 20f becomes topMargin 20, and width 200f becomes a
        // width of 200.
        assertEquals(20, place.topMargin);
        assertEquals(200, place.width);
        assertEquals(View.VISIBLE, field.getVisibility());
        assertTrue(field.hasFocus());
        assertTrue(EditorHub.panel.active);

        field.getText().append("d");
        idle();
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // beginEdit produced "focus", the append produced "text" with the full text, and
        // IME_ACTION_DONE reaches the engine as action 3, so the editor sends its own code, not
        // the IME constant.
        assertEquals(Arrays.asList("focus 7", "text 7 abcd", "action 7 3"), engine);

        // the keyboard goes away: the edit ends and its text goes to the engine
        EditorContainer container = (EditorContainer) EditorHub.panel.getParent();
        // Forcing the flag true and dispatching a global layout makes the container check again;
        // the test expects it to clear the flag and end the edit.
        container.keyboardOpen = true;
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
        assertFalse(container.keyboardOpen);
        // The commit is the fourth call, after focus, text and action, and it carries the final
        // text.
        assertEquals("commit 7 abcd", engine.get(3));
        assertEquals(View.GONE, field.getVisibility());
        assertFalse(EditorHub.panel.active);
        assertTrue(activity.getInputLayer().hasFocus());
    }

    // the engine makes a player, places it, gives it a video and starts it; the end of the video goes to the engine.
    @Test
    public void playerPlaysAndReportsCompletion() {
        String path = "/sdcard/intro.mp4";
        // MediaInfo(3000, 0) gives the file a 3000 ms duration and no preparation delay, so the
        // shadow player can open this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(new File(path))),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        int id = PlayerManager.seriOverride();
        // The four numbers act as left, top, right and bottom: 330 - 10 = 320 wide, 260 - 20 = 240
        // high, top margin 20.
        PlayerManager.loaEvaluate(id, 10, 20, 330, 260);
        PlayerManager.computerColl(id, 0, path);
        PlayerManager.bandIterator(id);
        idle();
        // Players live in the second child of the content view's first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        FrameLayout videos = (FrameLayout) root.getChildAt(1);
        VideoPlayerView player = (VideoPlayerView) videos.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) player.getLayoutParams();
        assertEquals(320, params.width);
        assertEquals(240, params.height);
        assertEquals(20, params.topMargin);
        assertEquals(VideoPlayerView.STATE_PLAYING, player.state);
        assertTrue(player.player.isPlaying());

        // Four seconds of looper time passes the 3000 ms duration. The player moves to state 5,
        // releases its MediaPlayer, and the engine hears event 3 exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(5, player.state);
        assertNull(player.player);
        assertEquals(Arrays.asList("player " + id + " 3"), engine);

        // Removing the player must empty the video container.
        PlayerManager.fontHead(id);
        idle();
        assertEquals(0, videos.getChildCount());
    }

    // a download to memory, then to a file, then again over a partial file left from before, from 127.0.0.1.
    @Test
    public void downloadCompletesToMemoryAndFileAndOverPartialFile() throws Exception {
        // An empty path keeps the download in memory; headers go as a flat name/value array, and
        // the server sees "7" for X-Game.
        int memory = boolPix.download(url("/asset"), "", new String[]{"X-Game", "7"});
        awaitEngine(2);
        assertEquals(Arrays.asList("complete " + memory + " 0 ok", "finished"), engine);
        assertArrayEquals(body, downloaded.get(0));
        assertEquals(Arrays.asList("7"), requests);

        File target = new File(activity.getCacheDir(), "assets/level.bin");
        int first = boolPix.download(url("/asset"), target.getPath(), new String[0]);
        // engine is never cleared in this test and each successful download adds a completion and
        // "finished", so counts grow by two: 2, 4, 6.
        awaitEngine(4);
        assertEquals("complete " + first + " 0 ok", engine.get(2));
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));

        // an interrupted earlier download left part of the file: the new one ends with the whole file, once
        File partial = new File(target.getPath() + ".part");
        // Puts the first 100 bytes in a ".part" file next to the target.
        Files.write(partial.toPath(), Arrays.copyOf(body, 100));
        int second = boolPix.download(url("/asset"), target.getPath(), new String[0]);
        awaitEngine(6);
        assertEquals("complete " + second + " 0 ok", engine.get(4));
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        // The download must finish with the full body in the target and leave no ".part" file
        // behind.
        assertFalse(partial.exists());
    }

    // the downloader's error paths: an HTTP error, a refused connection, a URL that can't start, and a cancelled download.
    @Test
    public void downloadErrorsAndCancelReachEngine() throws Exception {
        int missing = boolPix.download(url("/missing"), "", new String[0]);
        awaitEngine(1);
        // An HTTP 404 is reported with code -2 and an error string.
        assertEquals("complete " + missing + " -2 error", engine.get(0));

        int port;
        // Binding and then closing a socket yields a port with nothing listening, so the
        // connection is refused; that case reports code 0 with an error.
        try (ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        int refused = boolPix.download("http://127.0.0.1:" + port + "/asset", "", new String[0]);
        awaitEngine(2);
        assertEquals("complete " + refused + " 0 error", engine.get(1));

        File target = new File(activity.getCacheDir(), "bad.bin");
        // The space in the path stops this download before any connection, which is reported as
        // code -1.
        int bad = boolPix.download("http://127.0.0.1:1/a b", target.getPath(), new String[0]);
        awaitEngine(3);
        assertEquals("complete " + bad + " -1 error", engine.get(2));

        int slow = boolPix.download(url("/slow"), "", new String[0]);
        // Cancelling while /slow is still blocked reports code 0 with an error. No "finished" line
        // appears for any of these four failed downloads.
        boolPix.cancelAll();
        awaitEngine(4);
        assertEquals("complete " + slow + " 0 error", engine.get(3));
        assertFalse(engine.contains("finished"));
    }
}
