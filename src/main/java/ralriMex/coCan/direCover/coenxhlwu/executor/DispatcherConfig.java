/*
 * Read-only holder for dispatcher settings: executor, context, whether an executor was set, the
 * uploader and the parser factory. Each value is copied once from a ManagerBuilder in the
 * package-private constructor, so only code in this package creates it. The getters then return
 * those copies unchanged.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import android.content.Context;

import java.util.concurrent.Executor;

import ralriMex.coCan.direCover.network.executor.lookup.ParserFactory;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload.Uploader;

public class DispatcherConfig {
    private static final String TAG = "";
    static String getTag() {
        return TAG;
    }

    private final Executor executor;
    private final Context context;
    /**
     * Copied from the builder's executorSet field, separate from whether the executor itself is
     * null.
     */
    private final boolean executorSet;
    private final Uploader uploader;
    private final ParserFactory parserFactory;

    public Uploader getUploader() {
        return uploader;
    }

    public boolean isExecutorSet() {
        return executorSet;
    }

    public ParserFactory getParserFactory() {
        return parserFactory;
    }

    public Executor getExecutor() {
        return executor;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Copies field references only, so later changes to the builder do not reach an existing
     * config.
     */
    DispatcherConfig(ManagerBuilder config) {
        this.context = config.context;
        this.executor = config.executor;
        this.executorSet = config.executorSet;
        this.uploader = config.uploader;
        this.parserFactory = config.parserFactory;
    }

}
