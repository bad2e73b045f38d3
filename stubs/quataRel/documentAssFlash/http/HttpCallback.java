/*
 * Stand-in for the clear-named copy of OkHttp the app was built with (Callback).
 */
package quataRel.documentAssFlash.http;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(CachedResource call, IOException e);

    void onResponse(CachedResource call, HttpResponse response) throws IOException;
}
