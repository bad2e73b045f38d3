/*
 * Describes one upload request: the url, headers, file path and mime type, a callback for the
 * result, a listener for chunk progress, and RequestConfig options. Every field except tag is
 * fixed at construction, while tag can be set at any time. getEffectiveTag falls back to
 * defaultTag when tag is unset or blank. ErrorDeliveryTask and ProgressDeliveryTask read the
 * result listener and the progress observer through the getters here.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import strings.Decoder;

import java.util.Map;

import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.ChunkListener;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.UploadCallback;

public class RequestInfo {
    /**
     * Tag set by the caller; it stays null until setTag is called.
     */
    private String tag;
    private Map<String, String> headers;
    private String url;
    private String defaultTag;
    private String mimeType;
    private String filePath;
    private UploadCallback listener;
    private ChunkListener progressObserver;
    private RequestConfig options;

    public RequestInfo(Map<String, String> headers, String url, String defaultTag, String mimeType, String filePath, UploadCallback uploadCallback, ChunkListener chunkListener, RequestConfig requestConfig) {
        this.headers = headers;
        this.url = url;
        this.defaultTag = defaultTag;
        this.mimeType = mimeType;
        this.filePath = filePath;
        this.listener = uploadCallback;
        this.progressObserver = chunkListener;
        this.options = requestConfig;
    }

    public RequestConfig getOptions() {
        return this.options;
    }

    public UploadCallback getListener() {
        return this.listener;
    }

    public String getUrl() {
        return this.url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }

    /**
     * For example, a tag of null or "  " returns defaultTag, and a tag of "a" returns "a";
     * defaultTag itself may be null.
     */
    public String getEffectiveTag() {
        String tag = this.tag;
        // trim makes a tag of only whitespace count as unset.
        if (tag == null || tag.trim().equals("")) {
            return this.defaultTag;
        }
        return this.tag;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public ChunkListener getProgressObserver() {
        return this.progressObserver;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public String getDefaultTag() {
        return this.defaultTag;
    }

    @Override
    public String toString() {
        // Joins every field into one string between decoded text pieces, puts single quotes around
        // url, defaultTag, mimeType and filePath, and closes with a brace.
        return Decoder.decodeWithSeed((byte) -73, new byte[]{}, new byte[]{}) + this.listener + Decoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -73) + this.headers + Decoder.decodeWithSeedAndKey(new byte[]{}, (byte) -73, new byte[]{}) + this.url + "'" + Decoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -73) + this.defaultTag + "'" + Decoder.decodeWithSeed((byte) -73, new byte[]{}, new byte[]{}) + this.mimeType + "'" + Decoder.decodeWithSeedAndKey(new byte[]{}, (byte) -73, new byte[]{}) + this.filePath + "'" + Decoder.decodeWithSeedAndKey(new byte[]{}, (byte) -73, new byte[]{}) + this.progressObserver + Decoder.decodeWithSeedAndKey(new byte[]{}, (byte) -73, new byte[]{}) + this.options + "}";
    }
}
