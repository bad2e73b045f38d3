/*
 * Stand-in for the clear-named copy of OkHttp the app was built with (Request.Builder);
 * hands on to the real okhttp3.
 */
package quataRel.documentAssFlash.http;

import okhttp3.Request;

public class HttpRequestBuilder {
    private final Request.Builder builder = new Request.Builder();

    public HttpRequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public HttpRequestBuilder addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(builder.build());
    }
}
