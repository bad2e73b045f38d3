/*
 * The contract for uploaders: upload sends the request while reporting progress and returns the
 * result as text, and cancel targets the upload for the same request info.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload;

import java.io.IOException;

import ralriMex.coCan.direCover.coenxhlwu.executor.RequestInfo;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress.ProgressListener;

public abstract class Uploader {

    public abstract void cancel(RequestInfo info);

    public abstract String upload(RequestInfo info, ProgressListener listener) throws IOException;
}
