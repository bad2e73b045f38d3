/*
 * Stand-in for the clear-named copy of OkHttp the app was built with (Request);
 * hands on to the real okhttp3.
 */
package quataRel.documentAssFlash.http;

import okhttp3.Request;

public class HttpRequest {
    final Request request;

    HttpRequest(Request request) {
        this.request = request;
    }
}
