/*
 * Stand-in for the clear-named copy of OkHttp the app was built with (Response);
 * hands on to the real okhttp3.
 */
package quataRel.documentAssFlash.http;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpResponse {
    private final Response response;

    HttpResponse(Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public ResponseBody body() {
        return response.body();
    }
}
