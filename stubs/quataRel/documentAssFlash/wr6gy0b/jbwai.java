package quataRel.documentAssFlash.wr6gy0b;

import okhttp3.FormBody;

/** Stand-in for the renamed OkHttp's form body builder (FormBody.Builder); hands on to the real okhttp3. */
public class jbwai {
    private final FormBody.Builder builder = new FormBody.Builder();

    /** add */
    public jbwai M2bKYjvjyC(String name, String value) {
        builder.add(name, value);
        return this;
    }

    /** build */
    public nhogr2kqc M2bKYjvjyC() {
        return new OkHttpBody(builder.build());
    }
}
