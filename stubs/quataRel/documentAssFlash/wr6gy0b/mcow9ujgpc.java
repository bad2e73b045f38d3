package quataRel.documentAssFlash.wr6gy0b;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Stand-in for the renamed OkHttp's client builder (OkHttpClient.Builder); hands on to the real okhttp3. */
public class mcow9ujgpc {
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    /** connectTimeout */
    public mcow9ujgpc RIxSzvgVK(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    /** readTimeout */
    public mcow9ujgpc PrisaTra(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    /** build */
    public wcz6sryqd PrisaTra() {
        return new wcz6sryqd(builder.build());
    }
}
