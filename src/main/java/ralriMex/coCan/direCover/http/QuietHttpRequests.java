/*
 * Calls HttpRequests and turns each IOException into a null result. Every *OrNull method logs the
 * exception's message as a warning under a decoded tag and then returns null. The short
 * one-argument forms pass null headers and a null tag, so cancel can never pick out their
 * requests. The enqueue methods simply forward with null headers and a null tag.
 */
package ralriMex.coCan.direCover.http;

import strings.StringDecoder;

import okhttp3.Callback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class QuietHttpRequests {

    private static final String TAG = StringDecoder.decodeKeyLast(new byte[] {}, new byte[] {}, (byte) 62);

    public static InputStream getStreamOrNull(String url, Map<String, String> headers, String tag) {
        try {
            return HttpRequests.getStream(url, headers, tag);
        } catch (IOException e) {
            LogHelper.logWarn(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * On success the body string is never null, so a null result means the request failed. Only
     * IOException is caught, so an IllegalArgumentException from a malformed URL still propagates.
     */
    public static String getStringOrNull(String url, Map<String, String> headers, String tag) {
        try {
            return HttpRequests.getString(url, headers, tag);
        } catch (IOException e) {
            LogHelper.logWarn(TAG, e.getMessage());
            return null;
        }
    }

    public static void cancel(String tag) {
        HttpRequests.cancel(tag);
    }

    public static String postStringOrNull(String url, Map<String, String> headers, String json, String tag) {
        try {
            return HttpRequests.postJson(url, headers, json, tag);
        } catch (IOException e) {
            LogHelper.logWarn(TAG, e.getMessage());
            return null;
        }
    }

    public static String postWithHeadersOrNull(String url, Map<String, String> headers, Map<String, String> fields, String tag) {
        try {
            return HttpRequests.postForm(url, headers, fields, tag);
        } catch (IOException e) {
            LogHelper.logWarn(TAG, e.getMessage());
            return null;
        }
    }

    public static void enqueueGet(String url, Callback callback) {
        HttpRequests.enqueueGet(url, null, null, callback);
    }

    /**
     * Despite the name, the map is sent as form fields and no headers are added.
     */
    public static void enqueueWithHeaders(String url, Map<String, String> fields, Callback callback) {
        HttpRequests.enqueueFormPost(url, null, fields, null, callback);
    }

    public static void enqueueWithFields(String url, String json, Callback callback) {
        HttpRequests.enqueueJsonPost(url, null, json, null, callback);
    }

    public static InputStream getStream(String url) {
        return getStreamOrNull(url, null, null);
    }

    public static String getString(String url) {
        return getStringOrNull(url, null, null);
    }

    public static String postString(String url, String json) {
        return postStringOrNull(url, null, json, null);
    }

    /**
     * The map named headers is passed as the form fields, and the request itself carries no extra
     * HTTP headers.
     */
    public static String postWithHeaders(String url, Map<String, String> headers) {
        return postWithHeadersOrNull(url, null, headers, null);
    }
}
