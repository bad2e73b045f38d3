package quataRel.documentAssFlash.wr6gy0b;

import okhttp3.Request;

/** Stand-in for the renamed OkHttp's request (Request); hands on to the real okhttp3. */
public class beyqw {
    final Request request;

    beyqw(Request request) {
        this.request = request;
    }

    /** tag */
    public Object sr9() {
        return request.tag();
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
