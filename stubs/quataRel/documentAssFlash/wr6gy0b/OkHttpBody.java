package quataRel.documentAssFlash.wr6gy0b;

import java.io.IOException;

import okhttp3.RequestBody;

import quataRel.documentAssFlash.io.pvzqnkdhjz;

/** Part of the renamed OkHttp's stand-in: one of okhttp3's own request bodies under the renamed type. */
class OkHttpBody extends nhogr2kqc {
    final RequestBody body;

    OkHttpBody(RequestBody body) {
        this.body = body;
    }

    @Override
    public ezhedb4tl5 rorzu4hx() {
        return ezhedb4tl5.wrap(body.contentType());
    }

    @Override
    public long xa6g1l() throws IOException {
        return body.contentLength();
    }

    @Override
    public void bhdzwsu(pvzqnkdhjz sink) throws IOException {
        body.writeTo(sink.okioSink());
    }

    @Override
    RequestBody okHttpBody() {
        return body;
    }
}
