package quataRel.documentAssFlash.wr6gy0b;

import okhttp3.MultipartBody;

/** Stand-in for the renamed OkHttp's multipart body (MultipartBody); hands on to the real okhttp3. */
public class gkzlpmvra extends OkHttpBody {
    /** FORM: multipart/form-data */
    public static final ezhedb4tl5 sr9 = ezhedb4tl5.wrap(MultipartBody.FORM);

    gkzlpmvra(MultipartBody body) {
        super(body);
    }
}
