/*
 * Stand-in for the clear-named copy of OkHttp the app was built with (Call; flush cancels it);
 * hands on to the real okhttp3.
 */
package quataRel.documentAssFlash.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CachedResource {
    private final Call call;

    CachedResource(Call call) {
        this.call = call;
    }

    public void enqueue(HttpCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(CachedResource.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.onResponse(CachedResource.this, new HttpResponse(response));
            }
        });
    }

    /** Cancels the call. */
    public void flush() {
        call.cancel();
    }
}
