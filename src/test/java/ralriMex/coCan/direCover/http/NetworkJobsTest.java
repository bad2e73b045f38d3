/*
 * Exercises the app's HTTP layers against a LocalHttpServer that is started before each test and
 * closed after it. The layers are HttpRequests and QuietHttpRequests, the shared DownloadManager
 * and RequestDispatcher instances, and HttpClientUtil. Each test registers canned answers by path,
 * makes calls, then reads what the server received with take, one request at a time. Asynchronous
 * results arrive on other threads or on the main thread. They are gathered in blocking queues
 * polled with a timeout, or in lists that awaitOnMain watches until the expected count appears.
 * Small helpers turn each callback type into queue or list entries and build test bytes and JPEG
 * photos.
 */
package ralriMex.coCan.direCover.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static testsupport.LocalHttpServer.awaitOnMain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import ralriMex.coCan.direCover.coenxhlwu.download.DownloadConfigBuilder;
import ralriMex.coCan.direCover.coenxhlwu.download.DownloadError;
import ralriMex.coCan.direCover.coenxhlwu.download.DownloadManager;
import ralriMex.coCan.direCover.coenxhlwu.download.DownloadRunnable;
import ralriMex.coCan.direCover.coenxhlwu.executor.ManagerBuilder;
import ralriMex.coCan.direCover.coenxhlwu.executor.RequestDispatcher;
import ralriMex.coCan.direCover.coenxhlwu.executor.RequestInfo;
import ralriMex.coCan.direCover.coenxhlwu.executor.RequestOptionsBuilder;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.image.ImageResizer;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.UploadCallback;
import ralriMex.coCan.direCover.http.download.listener.DownloadListener;
import ralriMex.coCan.direCover.http.executor.progress.ProgressBarTarget;
import ralriMex.cuPopDatabase.network.HttpClientUtil;
import ralriMex.cuPopDatabase.network.ResponseCallback;
import testsupport.LocalHttpServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    /**
     * A new server per test, so registered answers and received requests do not carry over between
     * tests.
     */
    private LocalHttpServer server;
    /**
     * Robolectric's application context, used for the download and dispatcher configs and for the
     * cache files.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws IOException {
        server = new LocalHttpServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Keeps what an enqueued OkHttp call ends in: the body, or "failed". */
    private static Callback into(BlockingQueue<String> results) {
        // OkHttp runs these callbacks on its own threads; the blocking queue hands each outcome to
        // the test thread waiting in poll.
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                results.add("failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body as a string consumes it, so this is the only read of the
                // response.
                results.add(response.body().string());
            }
        };
    }

    /** Keeps what an HttpClientUtil callback gets: the body, or the status and message. */
    private static ResponseCallback answersInto(BlockingQueue<String> results) {
        return new ResponseCallback() {
            @Override
            public void onSuccess(String body) {
                results.add(body);
            }

            @Override
            public void onError(int httpCode, String message) {
                // An error is kept as the status and the message joined by a space, so the 404
                // check looks only at the start.
                results.add(httpCode + " " + message);
            }
        };
    }

    /** Keeps what an upload ends in: the answer, or the error code. */
    private static UploadCallback<Object> resultsInto(List<Object> results) {
        // Success and error share one list: an answer is kept as it came and an error as its
        // Integer code, so tests tell them apart by value, for example 'saved' against 1.
        return new UploadCallback<Object>() {
            @Override
            public void onSuccess(RequestInfo info, Object result) {
                results.add(result);
            }

            @Override
            public void onError(RequestInfo info, int code, String message) {
                results.add(code);
            }
        };
    }

    private static byte[] bytes(int size) {
        byte[] data = new byte[size];
        // The index times 31, cut to a byte, gives a non-uniform pattern 0, 31, 62, ... where i =
        // 9 wraps 279 to 23, so a shifted or truncated copy does not compare equal.
        for (int i = 0; i < size; i++) data[i] = (byte) (i * 31);
        return data;
    }

    // GET with headers, JSON POST and an enqueued form POST reach the server; each answer comes back.
    @Test
    public void httpRequestsSendAndDeliver() throws Exception {
        // answer returns the server, so several paths can be registered in one chain.
        server.answer("/text", 200, "hello").answer("/json", 200, "stored").answer("/form", 200, "done");

        assertEquals("hello", HttpRequests.getString(server.url("/text"), Collections.singletonMap("X-Game", "7"), "t1"));
        // take gives the next request the server recorded, here the GET just made.
        LocalHttpServer.Received get = server.take();
        assertEquals("GET", get.method);
        assertEquals("7", get.headers.getFirst("X-Game"));

        assertEquals("stored", QuietHttpRequests.postString(server.url("/json"), "{\"a\":1}"));
        LocalHttpServer.Received json = server.take();
        assertEquals("POST", json.method);
        assertEquals("{\"a\":1}", json.text());

        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        HttpRequests.enqueueFormPost(server.url("/form"), Collections.singletonMap("X-Game", "8"),
                Collections.singletonMap("level", "3"), "t2", into(results));
        // poll waits up to 10 seconds and returns null on timeout, which fails the comparison
        // instead of hanging the test.
        assertEquals("done", results.poll(10, TimeUnit.SECONDS));
        LocalHttpServer.Received form = server.take();
        // The form map arrives url-encoded as the request body.
        assertEquals("level=3", form.text());
        assertEquals("8", form.headers.getFirst("X-Game"));
    }

    // an error status throws (or gives null through QuietHttpRequests); cancel by tag ends a running call.
    @Test
    public void httpRequestsErrorsAndCancel() throws Exception {
        server.answer("/missing", 500, "broken");
        try {
            HttpRequests.getString(server.url("/missing"), null, null);
            fail();
        } catch (IOException expected) {
        }
        // The same error status gives null through the quiet variant instead of an exception.
        assertNull(QuietHttpRequests.getString(server.url("/missing")));

        // The last argument delays the answer by 3000 ms, which keeps the call running while it is
        // cancelled.
        server.answer("/slow", 200, "text/plain", "late".getBytes(StandardCharsets.UTF_8), 3000);
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        HttpRequests.enqueueGet(server.url("/slow"), null, "slow-tag", into(results));
        // The first two takes drain the two /missing requests made above; the third, /slow, shows
        // the call reached the server before the cancel.
        server.take();
        server.take();
        assertEquals("/slow", server.take().path);
        HttpRequests.cancel("slow-tag");
        // The 2-second wait is shorter than the 3-second delay, so 'failed' can only come from the
        // cancel and not from the answer.
        assertEquals("failed", results.poll(2, TimeUnit.SECONDS));
    }

    // the download manager fetches the task's url into a file, reports progress and the file on the main thread.
    @Test
    public void downloadManagerSavesFileWithProgress() throws Exception {
        byte[] data = bytes(20_000);
        server.answer("/level.bin", 200, "application/octet-stream", data, 0);
        // getInstance returns a shared manager, so each test sets its config again before
        // enqueueing.
        DownloadManager manager = DownloadManager.getInstance(context);
        manager.setConfig(new DownloadConfigBuilder(context).build());

        List<File> files = new ArrayList<>();
        List<long[]> progress = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onFailure(DownloadRunnable task, int code, String message) {
                fail(message);
            }

            @Override
            public void onSuccess(DownloadRunnable task, File file) {
                // Success must be delivered on the main thread; this is checked inside the
                // callback itself.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                files.add(file);
            }
        };
        // The progress listener gets bytes done and the total; every report is kept so that the
        // last one can be checked.
        manager.enqueue(0, server.url("/level.bin"), "level", listener,
                (task, done, total) -> progress.add(new long[] {done, total}));
        awaitOnMain(() -> files.size() == 1);

        assertEquals("/level.bin", server.take().path);
        assertArrayEquals(data, Files.readAllBytes(files.get(0).toPath()));
        // The last progress report has both counts at the full 20,000 bytes.
        assertArrayEquals(new long[] {data.length, data.length}, progress.get(progress.size() - 1));

        // the finished task is let go, so the same url and name download again
        manager.enqueue(0, server.url("/level.bin"), "level", listener);
        awaitOnMain(() -> files.size() == 2);
    }

    // an error status and a url that is none end in onFailure with their codes; a synchronous download returns its file.
    @Test
    public void downloadManagerFailuresAndSynchronousDownload() throws Exception {
        DownloadManager manager = DownloadManager.getInstance(context);
        manager.setConfig(new DownloadConfigBuilder(context).build());
        Map<String, Integer> codes = new HashMap<>();
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onFailure(DownloadRunnable task, int code, String message) {
                // Codes are kept by task name, so the two failures can be checked whatever order
                // they finish in.
                codes.put(task.getTask().getName(), code);
            }

            @Override
            public void onSuccess(DownloadRunnable task, File file) {
                fail();
            }
        };
        manager.enqueue(1, server.url("/gone.bin"), "gone", listener);
        // A string that is no url is expected to fail as well, with a code different from the HTTP
        // error.
        manager.enqueue(2, "no url", "bad", listener);
        awaitOnMain(() -> codes.size() == 2);
        assertEquals(DownloadError.HTTP_FAILURE, (int) codes.get("gone"));
        assertEquals(DownloadError.CACHE_MEMORY, (int) codes.get("bad"));

        byte[] data = bytes(3000);
        server.answer("/sync.bin", 200, "application/octet-stream", data, 0);
        // download runs on the calling thread and returns the saved file directly.
        File file = manager.download(server.url("/sync.bin"), "sync");
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
    }

    /**
     * Writes a solid red JPEG of the given size; it always uses the same cache file name, so each
     * call replaces the previous photo.
     */
    private File photo(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    // the dispatcher resizes the image, uploads it as multipart with the fields, reports chunks and the answer.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void requestDispatcherResizesAndUploads() throws Exception {
        server.answer("/upload", 200, "saved");
        RequestDispatcher dispatcher = RequestDispatcher.getInstance();
        // The dispatcher is a shared instance; initialize gives it a new manager config for this
        // test.
        dispatcher.initialize(new ManagerBuilder(context).build());
        File photo = photo(400, 300);

        List<Object> results = new ArrayList<>();
        List<long[]> chunks = new ArrayList<>();
        // The options carry an ImageResizer bounded to 100 by 100 that writes into a cache folder;
        // the progress listener gets bytes done, the total and the percent.
        dispatcher.enqueue(Collections.singletonMap("player", "p1"), server.url("/upload"), photo.getAbsolutePath(), "image/jpeg",
                photo.getAbsolutePath(), resultsInto(results), (done, total, percent) -> chunks.add(new long[] {done, total, percent}),
                new RequestOptionsBuilder().setResizer(new ImageResizer(new File(context.getCacheDir(), "resized"), 100, 100)).build());
        awaitOnMain(() -> results.size() == 1);

        assertEquals("saved", results.get(0));
        LocalHttpServer.Received upload = server.take();
        assertEquals("POST", upload.method);
        assertTrue(upload.headers.getFirst("Content-Type").startsWith("multipart/form-data"));
        // ISO-8859-1 maps every byte to one character, so the binary multipart body can be
        // searched as text without loss.
        String text = new String(upload.body, StandardCharsets.ISO_8859_1);
        assertTrue(text.contains("name=\"player\"") && text.contains("p1") && text.contains("Content-Type: image/jpeg"));
        // The part of the body from the JPEG start-of-image bytes on is decoded as the image that
        // was sent.
        byte[] jpeg = LocalHttpServer.from(upload.body, new byte[] {(byte) 0xFF, (byte) 0xD8});
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Fitting 400 by 300 into 100 by 100 keeps the aspect ratio: the width is 100 and the
        // height is 300 × 100 / 400 = 75.
        assertEquals(100, sent.getWidth());
        assertEquals(75, sent.getHeight());
        // The last chunk report has the sent and total counts both at the received body length,
        // and 100 percent.
        assertArrayEquals(new long[] {upload.body.length, upload.body.length, 100}, chunks.get(chunks.size() - 1));

        // a resized image that cannot be saved (its folder is a file) is not sent: the image as given goes instead
        dispatcher.enqueue(null, server.url("/upload"), photo.getAbsolutePath(), "image/jpeg", photo.getAbsolutePath(),
                resultsInto(results), null, new RequestOptionsBuilder().setResizer(new ImageResizer(new File(photo, "resized"), 100, 100)).build());
        // The second result goes into the same list, so the wait is for two entries.
        awaitOnMain(() -> results.size() == 2);
        assertEquals("saved", results.get(1));
        jpeg = LocalHttpServer.from(server.take().body, new byte[] {(byte) 0xFF, (byte) 0xD8});
        // A width of 400 shows that the photo as given was sent, not a resized copy.
        assertEquals(400, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    // an error status reaches the callback as an I/O failure (1); a synchronous execute returns the answer;
    // a rejected request's indicator shows the given progress or hides.
    @Test
    public void requestDispatcherErrorAndExecute() throws Exception {
        server.answer("/refused", 500, "no").answer("/upload", 200, "saved");
        RequestDispatcher dispatcher = RequestDispatcher.getInstance();
        dispatcher.initialize(new ManagerBuilder(context).build());
        File file = new File(context.getCacheDir(), "save.dat");
        Files.write(file.toPath(), bytes(100));

        List<Object> codes = new ArrayList<>();
        dispatcher.enqueue(null, server.url("/refused"), file.getAbsolutePath(), "application/octet-stream", file.getAbsolutePath(),
                resultsInto(codes));
        awaitOnMain(() -> codes.size() == 1);
        // The 500 answer arrives in the error callback, so the list holds its Integer code rather
        // than a body.
        assertEquals(1, codes.get(0));

        // execute blocks and returns the answer body; the mime type is passed as null here.
        assertEquals("saved", dispatcher.execute(null, server.url("/upload"), file.getAbsolutePath(), null, file.getAbsolutePath()));

        // an indicator for a request that is not running shows the given progress, or is hidden
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        dispatcher.rejectRequest("other-key", "other", new ProgressBarTarget(bar), 40);
        assertEquals(40, bar.getProgress());
        dispatcher.rejectRequest("other-key", "other", new ProgressBarTarget(bar));
        assertEquals(View.GONE, bar.getVisibility());
        // Requests come out in arrival order: first the enqueued /refused upload, then the
        // executed one, whose body holds the file's 100 bytes.
        assertEquals("/refused", server.take().path);
        assertTrue(new String(server.take().body, StandardCharsets.ISO_8859_1).contains(new String(bytes(100), StandardCharsets.ISO_8859_1)));
    }

    // HttpClientUtil's async GET and form POST, string GET and POST, raw POST, file download and upload reach the server.
    @Test
    public void httpClientUtilHelpers() throws Exception {
        byte[] data = bytes(5000);
        server.answer("/api", 200, "{\"ok\":1}").answer("/post", 200, "posted").answer("/upload", 200, "kept")
                .answer("/file.bin", 200, "application/octet-stream", data, 0);
        BlockingQueue<String> results = new LinkedBlockingQueue<>();

        HttpClientUtil.getAsync(server.url("/api"), answersInto(results));
        assertEquals("{\"ok\":1}", results.poll(10, TimeUnit.SECONDS));
        assertEquals("GET", server.take().method);

        HttpClientUtil.postFormAsync(server.url("/post"), Collections.singletonMap("sku", "gold"), answersInto(results));
        assertEquals("posted", results.poll(10, TimeUnit.SECONDS));
        assertEquals("sku=gold", server.take().text());

        // The url is given in two parts; the expected body is the one registered for /api.
        assertEquals("{\"ok\":1}", HttpClientUtil.getString(server.url("/ap"), "i"));
        server.take();
        assertEquals("posted", HttpClientUtil.postString(server.url("/post"), "{\"n\":2}"));
        assertEquals("{\"n\":2}", server.take().text());
        // The raw text arrives unchanged as the request body, as the next take confirms.
        assertEquals("posted", HttpClientUtil.sendRawRequest(server.url("/post"), "raw=1", "UTF-8", "a", "b"));
        assertEquals("raw=1", server.take().text());

        File saved = new File(context.getCacheDir(), "saved.bin");
        // The url again comes in two parts, matching the registered /file.bin; the bytes are
        // written to the given path and true reports success.
        assertTrue(HttpClientUtil.downloadFile(server.url("/file"), ".bin", saved.getPath()));
        assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
        server.take();

        assertEquals("kept", HttpClientUtil.uploadFile(server.url("/upload"), saved));
        LocalHttpServer.Received upload = server.take();
        assertEquals("POST", upload.method);
        // The upload body holds the file starting at the pattern's first three values 0, 31, 62;
        // the data.length bytes from there must equal the file.
        assertArrayEquals(data, Arrays.copyOfRange(LocalHttpServer.from(upload.body, new byte[] {0, 31, 62}), 0, data.length));

        // a reply in the charset the caller names is read in that charset
        server.answer("/latin", 200, "text/plain", "caf\u00e9".getBytes(StandardCharsets.ISO_8859_1), 0);
        assertEquals("caf\u00e9", HttpClientUtil.getStringWithCharset(server.url("/lat"), "in", "ISO-8859-1"));
        assertEquals("caf\u00e9", HttpClientUtil.postStringWithCharset(server.url("/latin"), "{}", "ISO-8859-1"));
        assertEquals("caf\u00e9", HttpClientUtil.sendRawRequest(server.url("/latin"), "raw=1", "ISO-8859-1", "a", "b"));
    }

    // an error status reaches the callback with its code; a synchronous GET of it throws.
    @Test
    public void httpClientUtilErrors() throws Exception {
        server.answer("/missing", 404, "none");
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        HttpClientUtil.getAsync(server.url("/missing"), answersInto(results));
        // The error entry starts with the status code, followed by the message.
        assertTrue(results.poll(10, TimeUnit.SECONDS).startsWith("404"));
        try {
            // A synchronous GET of the same 404 path, given in two parts, must throw IOException.
            HttpClientUtil.getString(server.url("/miss"), "ing");
            fail();
        } catch (IOException expected) {
        }
    }
}
