package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload;

import build.Decoder;

import android.text.TextUtils;

import quataRel.documentAssFlash.wr6gy0b.d30t5nhn;
import quataRel.documentAssFlash.wr6gy0b.erji5dvxo4;
import quataRel.documentAssFlash.wr6gy0b.ezhedb4tl5;
import quataRel.documentAssFlash.wr6gy0b.gkzlpmvra;
import quataRel.documentAssFlash.wr6gy0b.nhogr2kqc;
import quataRel.documentAssFlash.wr6gy0b.opzym0ca63;
import quataRel.documentAssFlash.wr6gy0b.wkoqgs;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import ralriMex.coCan.direCover.http.HttpRequests;
import ralriMex.coCan.direCover.coenxhlwu.executor.RequestInfo;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.ProgressListener;

public class HttpUploader extends Uploader {

    private String requestTag(RequestInfo info) {
        return info.getUrl() + info.getEffectiveTag().hashCode();
    }

    // A hidden header name is "" at run time, which OkHttp rejects: the part or request then goes without that header.
    private static d30t5nhn partHeaders(String name, String value) {
        return name.isEmpty() ? null : d30t5nhn.M2bKYjvjyC(name, value);
    }

    private static erji5dvxo4 withHeader(erji5dvxo4 builder, String name, String value) {
        return name.isEmpty() ? builder : builder.M2bKYjvjyC(name, value);
    }

    @Override
    public void cancel(RequestInfo info) {
        HttpRequests.cancel(requestTag(info));
    }

    @Override
    public String upload(RequestInfo info, ProgressListener listener) throws IOException {
        String src = info.getEffectiveTag();
        File srcFile = new File(src);
        opzym0ca63 builder = new opzym0ca63();
        builder.M2bKYjvjyC(gkzlpmvra.sr9);
        Map<String, String> headers = info.getHeaders();
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.M2bKYjvjyC(entry.getKey(), entry.getValue());
            }
        }
        String mimeType = info.getMimeType();
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "";
        }
        builder.M2bKYjvjyC(partHeaders(
                Decoder.decodeKeyFirst((byte)116,new byte[]{},new byte[]{}), Decoder.decodeKeyFirst((byte)116,new byte[]{},new byte[]{}) + srcFile.getName() + Decoder.decodeKeyLast(new byte[]{},new byte[]{},(byte)116)), nhogr2kqc.M2bKYjvjyC(ezhedb4tl5
                .RIxSzvgVK(mimeType), srcFile));
        gkzlpmvra requestBody = builder.M2bKYjvjyC();
        nhogr2kqc body = new UploadRequestBody(requestBody, listener);
        wkoqgs response = HttpRequests.execute(withHeader(new erji5dvxo4().M2bKYjvjyC((Object)requestTag(info)).M2bKYjvjyC(info.getUrl()), Decoder.decodeKeyLast(new byte[]{},new byte[]{},(byte)116), info.getMimeType()).M2bKYjvjyC(body)
                .Pne3TwVPVi());
        if (response == null) {
            throw new IOException(Decoder.decodeKeyMiddle(new byte[]{},(byte)116,new byte[]{}));
        }

        if (!response.Pne3TwVPVi()) {
            throw new IOException(response.toString());
        }

        return response.NKWLc3j().eGa7LAxK();
    }
}
