package quataRel.documentAssFlash.wr6gy0b;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import quataRel.documentAssFlash.io.pvzqnkdhjz;

/**
 * Stand-in for the renamed OkHttp's request body (RequestBody). A body the caller writes itself is handed to the
 * real okhttp3 as a RequestBody that writes through it; the bodies made here wrap okhttp3's own.
 */
public abstract class nhogr2kqc {

    /** contentType */
    public abstract ezhedb4tl5 rorzu4hx();

    /** contentLength; -1 when not known */
    public long xa6g1l() throws IOException {
        return -1;
    }

    /** writeTo */
    public abstract void bhdzwsu(pvzqnkdhjz sink) throws IOException;

    /** create from text */
    public static nhogr2kqc M2bKYjvjyC(ezhedb4tl5 contentType, String content) {
        return new OkHttpBody(RequestBody.create(ezhedb4tl5.unwrap(contentType), content));
    }

    /** create from a file */
    public static nhogr2kqc M2bKYjvjyC(ezhedb4tl5 contentType, File file) {
        return new OkHttpBody(RequestBody.create(ezhedb4tl5.unwrap(contentType), file));
    }

    RequestBody okHttpBody() {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return ezhedb4tl5.unwrap(rorzu4hx());
            }

            @Override
            public long contentLength() throws IOException {
                return xa6g1l();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                bhdzwsu(new pvzqnkdhjz(sink));
            }
        };
    }
}
