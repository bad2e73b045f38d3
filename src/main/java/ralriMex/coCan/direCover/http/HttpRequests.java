/*
 * Sends GET, JSON POST and form POST requests through one static OkHttp client that has 30-second
 * connect and read timeouts. Private builders assemble each Request from a URL, optional headers
 * and a tag. Public methods either enqueue that request with a caller's Callback or execute it on
 * the calling thread. The synchronous methods return the body of a successful response and
 * otherwise throw an IOException. The tag placed on each request is the only key that cancel
 * matches, so a caller that wants to cancel a group of calls must build them with the same tag.
 */
package ralriMex.coCan.direCover.http;

import strings.StringDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpRequests {

        /**
         * Used for both the connect and the read timeout, counted in seconds.
         */
        private static final int TIMEOUT_SECONDS = 30;

        /**
         * Every request goes through this one client, so all calls share its dispatcher; cancel
         * finds running and queued calls only by scanning that dispatcher.
         */
        private static final OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .build();

        private static Call newCall(Request request) {
                return client.newCall(request);
        }

        /**
         * The body is the JSON string, sent with a media type parsed from a decoded string. The
         * tag is attached as given; a call built with a null tag cannot be reached by cancel,
         * which returns early on null.
         */
        private static Request buildJsonPost(String url, Map<String, String> headers, String json, String tag) {
                Request.Builder builder = new Request.Builder()
                                .post(RequestBody.create(MediaType
                                                .parse(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 123,
                                                                new byte[] {})), json))
                                .url(url)
                                .tag(tag);

                // A null header map adds no headers; header() replaces any earlier value under the
                // same name.
                if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                                builder.header(entry.getKey(), entry.getValue());
                        }
                }

                return builder.build();
        }

        /**
         * Unlike the GET builder, this always sends a POST, even when fields is null, in which
         * case the form body is empty.
         */
        private static Request buildFormPost(String url, Map<String, String> headers,
                        Map<String, String> fields, String tag) {
                Request.Builder builder = new Request.Builder()
                                .url(url)
                                .tag(tag);

                if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                                builder.header(entry.getKey(), entry.getValue());
                        }
                }

                FormBody.Builder formBuilder = new FormBody.Builder();
                if (fields != null) {
                        for (Map.Entry<String, String> entry : fields.entrySet()) {
                                // A null field value is sent as an empty string, so {"q": null}
                                // produces the body "q=".
                                formBuilder.add(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
                        }
                }

                builder.post(formBuilder.build());
                return builder.build();
        }

        /**
         * Returns at once; OkHttp later calls the callback's onResponse or onFailure on one of its
         * own threads.
         */
        public static void enqueue(Request request, Callback callback) {
                newCall(request).enqueue(callback);
        }

        public static void enqueueJsonPost(String url, Map<String, String> headers, String json, String tag,
                        Callback callback) {
                Request request = buildJsonPost(url, headers, json, tag);
                enqueue(request, callback);
        }

        public static void enqueueFormPost(String url, Map<String, String> headers, Map<String, String> fields,
                        String tag, Callback callback) {
                Request request = buildFormPost(url, headers, fields, tag);
                enqueue(request, callback);
        }

        /**
         * A call matches when its tag equals this string. Each matching call is cancelled whether
         * it is still queued or already running, and calls that have finished are in neither list
         * and are left untouched.
         */
        public static void cancel(String tag) {
                if (tag == null)
                        return;

                List<Call> runningCalls = client.dispatcher().runningCalls();
                if (runningCalls != null) {
                        for (Call call : runningCalls) {
                                if (tag.equals(call.request().tag())) {
                                        call.cancel();
                                }
                        }
                }

                List<Call> queuedCalls = client.dispatcher().queuedCalls();
                if (queuedCalls != null) {
                        for (Call call : queuedCalls) {
                                if (tag.equals(call.request().tag())) {
                                        call.cancel();
                                }
                        }
                }
        }

        /**
         * Blocks the current thread until a response arrives or a timeout fires; the caller owns
         * the returned Response and its body.
         */
        public static Response execute(Request request) throws IOException {
                return newCall(request).execute();
        }

        /**
         * Builds a request with no method set, so OkHttp sends it as a GET; headers and tag are
         * handled as in the POST builders.
         */
        private static Request buildGetRequest(String url, Map<String, String> headers, String tag) {
                Request.Builder builder = new Request.Builder()
                                .url(url)
                                .tag(tag);

                if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                                builder.header(entry.getKey(), entry.getValue());
                        }
                }

                return builder.build();
        }

        public static void enqueueGet(String url, Map<String, String> headers, String tag, Callback callback) {
                Request request = buildGetRequest(url, headers, tag);
                enqueue(request, callback);
        }

        /**
         * For a 2xx status the body's stream is handed back open, and the caller must close it to
         * release the connection. Any other status becomes an IOException whose message is a
         * decoded prefix followed by the response's text form.
         */
        public static InputStream getStream(String url, Map<String, String> headers, String tag) throws IOException {
                Response response = execute(buildGetRequest(url, headers, tag));
                if (response.isSuccessful()) {
                        return response.body().byteStream();
                }
                throw new IOException(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 123, new byte[] {}) + response);
        }

        /**
         * body().string() reads the whole body into memory and closes it, so only one read is
         * possible.
         */
        public static String getString(String url, Map<String, String> headers, String tag) throws IOException {
                Response response = execute(buildGetRequest(url, headers, tag));
                if (response.isSuccessful()) {
                        return response.body().string();
                }
                throw new IOException(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 123, new byte[] {}) + response);
        }

        /**
         * Same success and failure handling as getString, but the request is the JSON POST.
         */
        public static String postJson(String url, Map<String, String> headers, String json,
                        String tag) throws IOException {
                Response response = execute(buildJsonPost(url, headers, json, tag));
                if (response.isSuccessful()) {
                        return response.body().string();
                }
                throw new IOException(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 123, new byte[] {}) + response);
        }

        /**
         * Same handling again, with the form POST built from the headers and fields maps.
         */
        public static String postForm(String url, Map<String, String> headers, Map<String, String> fields,
                        String tag) throws IOException {
                Response response = execute(buildFormPost(url, headers, fields, tag));
                if (response.isSuccessful()) {
                        return response.body().string();
                }
                throw new IOException(StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) 123, new byte[] {}) + response);
        }
}
