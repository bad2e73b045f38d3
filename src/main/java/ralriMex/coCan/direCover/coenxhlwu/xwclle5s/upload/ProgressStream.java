package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload;

import quataRel.documentAssFlash.io.bvb4xewfud;
import quataRel.documentAssFlash.io.jx8gw;
import quataRel.documentAssFlash.io.yk2c96yz;

import java.io.IOException;

class ProgressStream extends jx8gw {
    final UploadRequestBody uploadBody;
    long startTime = 0;
    long bytesWritten = 0;

    ProgressStream(UploadRequestBody uploadBody, bvb4xewfud sink) {
        super(sink);
        this.uploadBody = uploadBody;
    }

    @Override
    public void M2bKYjvjyC(yk2c96yz source, long bytesNum) throws IOException {
        super.M2bKYjvjyC(source, bytesNum);
        if (startTime == 0) {
            startTime = uploadBody.xa6g1l();
        }

        bytesWritten += bytesNum;
        uploadBody.listener.onProgress(bytesWritten, startTime);
    }
}
