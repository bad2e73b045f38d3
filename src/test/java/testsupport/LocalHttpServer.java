package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * An HTTP server on 127.0.0.1 for the network tests: answers each path as set (the last answer set for a path
 * repeats; unknown paths get 404) and keeps every request it gets.
 */
public class LocalHttpServer implements Closeable {

    /** A request as the server got it. */
    public static class Received {
        public final String method;
        public final String path;
        public final Headers headers;
        public final byte[] body;

        Received(String method, String path, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private static class Answer {
        final int status;
        final String contentType;
        final byte[] body;
        final long delayMillis;

        Answer(int status, String contentType, byte[] body, long delayMillis) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.delayMillis = delayMillis;
        }
    }

    private final HttpServer server;
    private final Map<String, Deque<Answer>> answers = new ConcurrentHashMap<>();
    private final BlockingQueue<Received> received = new LinkedBlockingQueue<>();

    public LocalHttpServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public LocalHttpServer answer(String path, int status, String contentType, byte[] body, long delayMillis) {
        answers.computeIfAbsent(path, p -> new ArrayDeque<>()).add(new Answer(status, contentType, body, delayMillis));
        return this;
    }

    public LocalHttpServer answer(String path, int status, String text) {
        return answer(path, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), 0);
    }

    /** The next request the server got, waiting up to 10 s. */
    public Received take() throws InterruptedException {
        Received request = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        received.add(new Received(exchange.getRequestMethod(), path, exchange.getRequestHeaders(), body));
        Deque<Answer> queue = answers.get(path);
        Answer answer = queue == null ? new Answer(404, "text/plain", new byte[0], 0)
                : queue.size() > 1 ? queue.poll() : queue.peek();
        try {
            Thread.sleep(answer.delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        } catch (IOException e) {
            // the client went away (a cancelled call)
        }
    }

    /** Runs the main looper until {@code done} holds, for up to 10 s. */
    public static void awaitOnMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The bytes of {@code body} from the first occurrence of {@code marker} on. */
    public static byte[] from(byte[] body, byte[] marker) {
        for (int i = 0; i + marker.length <= body.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(body, i, i + marker.length), marker)) {
                return Arrays.copyOfRange(body, i, body.length);
            }
        }
        fail("marker not found");
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
