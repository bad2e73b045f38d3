/*
 * A callback that receives the bytes written so far and the total content length.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress;

public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength);
}
