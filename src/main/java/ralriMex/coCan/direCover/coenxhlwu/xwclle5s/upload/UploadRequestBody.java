/*
 * Delegates content type, length and bytes to a wrapped request body, routing the writes through a
 * ProgressStream that reports to listener.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.ProgressListener;

public class UploadRequestBody extends RequestBody {
    private final RequestBody body;
    final ProgressListener listener;
    private BufferedSink bufferedSink;

    public UploadRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    private Sink wrapSink(Sink sink) {
        return new ProgressStream(this, sink);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo builds a fresh ProgressStream, so a body that is written again starts
        // counting from zero.
        bufferedSink = Okio.buffer(wrapSink(sink));
        body.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through ProgressStream before returning, so the
        // final progress call reaches the full length.
        bufferedSink.flush();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }
}
