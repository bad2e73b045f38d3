/*
 * Counts the bytes passed to the wrapped sink and reports the running total, with the body's
 * length, to the upload listener after every write. The length is fetched on the first write and
 * fetched again only while it is still zero.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import java.io.IOException;

class ProgressStream extends ForwardingSink {
    final UploadRequestBody uploadBody;
    long contentLength = 0;
    long bytesWritten = 0;

    ProgressStream(UploadRequestBody uploadBody, Sink sink) {
        super(sink);
        this.uploadBody = uploadBody;
    }

    @Override
    public void write(Buffer source, long bytesNum) throws IOException {
        super.write(source, bytesNum);
        if (contentLength == 0) {
            contentLength = uploadBody.contentLength();
        }

        bytesWritten += bytesNum;
        uploadBody.listener.onProgress(bytesWritten, contentLength);
    }
}
