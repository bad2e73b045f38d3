package ralriMex.coCan.direCover.coenxhlwu.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload.HttpUploader;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload.Uploader;
import ralriMex.coCan.direCover.network.executor.lookup.ParserFactory;

/** The defaults {@link ManagerBuilder} and the download manager's {@code DownloadConfigBuilder} fill in when none is set. */
public class ExecutorFactory {

    /** A pool of {@code core} threads, up to {@code max}, from {@link PoolThreadFactory}; idle extra threads end after a minute. */
    public static Executor newFixedThreadPool(int core, int max) {
        return new ThreadPoolExecutor(core, Math.max(core, max), 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new PoolThreadFactory(Thread.NORM_PRIORITY - 1));
    }

    /** Uploads over HTTP. */
    public static Uploader newUploader() {
        return new HttpUploader();
    }

    /** Hands the server's answer on as it came. */
    public static ParserFactory newParserFactory() {
        return new StringParserFactory();
    }
}
