package quataRel.documentAssFlash.wr6gy0b;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/** Stand-in for the renamed OkHttp's response body (ResponseBody); hands on to the real okhttp3. */
public class mvzwdjo5 {
    private final ResponseBody body;

    mvzwdjo5(ResponseBody body) {
        this.body = body;
    }

    /** contentLength; -1 when not known */
    public long RIxSzvgVK() {
        return body.contentLength();
    }

    /** byteStream */
    public InputStream Pne3TwVPVi() {
        return body.byteStream();
    }

    /** string: reads the whole body and closes it */
    public String eGa7LAxK() throws IOException {
        return body.string();
    }
}
