package quataRel.documentAssFlash.wr6gy0b;

import okhttp3.Request;

/** Stand-in for the renamed OkHttp's request builder (Request.Builder); hands on to the real okhttp3. */
public class erji5dvxo4 {
    private final Request.Builder builder = new Request.Builder();

    /** url */
    public erji5dvxo4 M2bKYjvjyC(String url) {
        builder.url(url);
        return this;
    }

    /** tag */
    public erji5dvxo4 M2bKYjvjyC(Object tag) {
        builder.tag(tag);
        return this;
    }

    /** header */
    public erji5dvxo4 M2bKYjvjyC(String name, String value) {
        builder.header(name, value);
        return this;
    }

    /** post */
    public erji5dvxo4 M2bKYjvjyC(nhogr2kqc body) {
        builder.post(body.okHttpBody());
        return this;
    }

    /** build */
    public beyqw Pne3TwVPVi() {
        return new beyqw(builder.build());
    }
}
