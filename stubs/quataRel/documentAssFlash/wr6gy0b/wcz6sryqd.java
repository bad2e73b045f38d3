package quataRel.documentAssFlash.wr6gy0b;

import okhttp3.OkHttpClient;

/** Stand-in for the renamed OkHttp's client (OkHttpClient); hands on to the real okhttp3. */
public class wcz6sryqd {
    final OkHttpClient client;

    wcz6sryqd(OkHttpClient client) {
        this.client = client;
    }

    /** newCall */
    public hjflyndtj M2bKYjvjyC(beyqw request) {
        return new hjflyndtj(client.newCall(request.request));
    }

    /** dispatcher */
    public Dispatcher sfCo_XyoCo3b() {
        return new Dispatcher(client.dispatcher());
    }
}
