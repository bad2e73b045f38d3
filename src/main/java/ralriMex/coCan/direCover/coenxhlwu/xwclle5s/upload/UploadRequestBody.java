package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload;

import quataRel.documentAssFlash.io.bvb4xewfud;
import quataRel.documentAssFlash.io.mwkljx;
import quataRel.documentAssFlash.io.pvzqnkdhjz;
import quataRel.documentAssFlash.wr6gy0b.ezhedb4tl5;
import quataRel.documentAssFlash.wr6gy0b.nhogr2kqc;

import java.io.IOException;

import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.ProgressListener;

public class UploadRequestBody extends nhogr2kqc {
    private final nhogr2kqc body;
    final ProgressListener listener;
    private pvzqnkdhjz bufferedSink;

    public UploadRequestBody(nhogr2kqc body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    private bvb4xewfud wrapSink(bvb4xewfud sink) {
        return new ProgressStream(this, sink);
    }

    @Override
    public void bhdzwsu(pvzqnkdhjz sink) throws IOException {
        bufferedSink = mwkljx.M2bKYjvjyC(wrapSink(sink));
        body.bhdzwsu(bufferedSink);
        bufferedSink.flush();
    }

    @Override
    public ezhedb4tl5 rorzu4hx() {
        return body.rorzu4hx();
    }

    @Override
    public long xa6g1l() throws IOException {
        return body.xa6g1l();
    }
}
