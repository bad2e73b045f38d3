/*
 * Uploads the file named by a request's effective tag as a multipart form POST through
 * HttpRequests, reports progress while the body is written, and returns the response text. Entries
 * from the request's headers map go in as form fields and the file goes in as a final part. The
 * request carries the requestTag value, so cancel can find it by the same url and tag.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload;

import build.Decoder;

import android.text.TextUtils;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import ralriMex.coCan.direCover.http.HttpRequests;
import ralriMex.coCan.direCover.coenxhlwu.executor.RequestInfo;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.ProgressListener;

public class HttpUploader extends Uploader {

    /**
     * The same RequestInfo always yields the same tag, which ties cancel to the upload that upload
     * started.
     */
    private String requestTag(RequestInfo info) {
        return info.getUrl() + info.getEffectiveTag().hashCode();
    }

    // A hidden header name is "" at run time, which OkHttp rejects: the part or request then goes without that header.
    private static Headers partHeaders(String name, String value) {
        return name.isEmpty() ? null : Headers.of(name, value);
    }

    private static Request.Builder withHeader(Request.Builder builder, String name, String value) {
        return name.isEmpty() ? builder : builder.header(name, value);
    }

    @Override
    public void cancel(RequestInfo info) {
        HttpRequests.cancel(requestTag(info));
    }

    @Override
    public String upload(RequestInfo info, ProgressListener listener) throws IOException {
        String src = info.getEffectiveTag();
        File srcFile = new File(src);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        Map<String, String> headers = info.getHeaders();
        if (headers != null && !headers.isEmpty()) {
            // These entries become form fields in the body, not HTTP headers on the request.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        String mimeType = info.getMimeType();
        // A null mime type becomes the empty string so MediaType.parse is never given null.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "";
        }
        // The part header value wraps the file name between two decoded strings; when partHeaders
        // returns null, the part is the file body alone.
        builder.addPart(partHeaders(
                Decoder.decodeKeyFirst((byte)116,new byte[]{},new byte[]{}), Decoder.decodeKeyFirst((byte)116,new byte[]{},new byte[]{}) + srcFile.getName() + Decoder.decodeKeyLast(new byte[]{},new byte[]{},(byte)116)), RequestBody.create(MediaType
                .parse(mimeType), srcFile));
        MultipartBody requestBody = builder.build();
        // Wrapping the built multipart body lets the listener see each chunk as OkHttp writes it.
        RequestBody body = new UploadRequestBody(requestBody, listener);
        // The request-level header takes the mime type as returned by info, not the normalized
        // value used for the part.
        Response response = HttpRequests.execute(withHeader(new Request.Builder().tag(requestTag(info)).url(info.getUrl()), Decoder.decodeKeyLast(new byte[]{},new byte[]{},(byte)116), info.getMimeType()).post(body)
                .build());
        if (response == null) {
            throw new IOException(Decoder.decodeKeyMiddle(new byte[]{},(byte)116,new byte[]{}));
        }

        if (!response.isSuccessful()) {
            throw new IOException(response.toString());
        }

        // string() reads the whole response body into memory as text and closes it.
        return response.body().string();
    }
}
