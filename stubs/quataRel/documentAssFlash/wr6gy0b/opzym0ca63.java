package quataRel.documentAssFlash.wr6gy0b;

import okhttp3.MultipartBody;

/** Stand-in for the renamed OkHttp's multipart builder (MultipartBody.Builder); hands on to the real okhttp3. */
public class opzym0ca63 {
    private final MultipartBody.Builder builder = new MultipartBody.Builder();

    /** setType */
    public opzym0ca63 M2bKYjvjyC(ezhedb4tl5 type) {
        builder.setType(type.mediaType);
        return this;
    }

    /** addFormDataPart */
    public opzym0ca63 M2bKYjvjyC(String name, String value) {
        builder.addFormDataPart(name, value);
        return this;
    }

    /** addPart; the part's headers may be null */
    public opzym0ca63 M2bKYjvjyC(d30t5nhn headers, nhogr2kqc body) {
        builder.addPart(headers == null ? null : headers.headers, body.okHttpBody());
        return this;
    }

    /** build */
    public gkzlpmvra M2bKYjvjyC() {
        return new gkzlpmvra(builder.build());
    }
}
