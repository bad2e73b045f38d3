/*
 * Stand-in for the clear-named copy of OkHttp the app was built with (OkHttpClient);
 * hands on to the real okhttp3.
 */
package quataRel.documentAssFlash.http;

import okhttp3.OkHttpClient;

public class HttpClient {
    private final OkHttpClient client = new OkHttpClient();

    public CachedResource newCall(HttpRequest request) {
        return new CachedResource(client.newCall(request.request));
    }
}
