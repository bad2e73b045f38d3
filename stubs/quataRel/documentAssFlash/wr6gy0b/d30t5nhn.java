package quataRel.documentAssFlash.wr6gy0b;

import okhttp3.Headers;

/** Stand-in for the renamed OkHttp's headers (Headers); hands on to the real okhttp3. */
public class d30t5nhn {
    final Headers headers;

    private d30t5nhn(Headers headers) {
        this.headers = headers;
    }

    /** of: names and values in turn */
    public static d30t5nhn M2bKYjvjyC(String... namesAndValues) {
        return new d30t5nhn(Headers.of(namesAndValues));
    }
}
