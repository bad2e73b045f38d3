/*
 * Collects the parts of a DispatcherConfig through chained setters: executor, uploader, parser
 * factory and thread-pool sizes. build fills any part left unset with a default from
 * ExecutorFactory, then passes the builder to the DispatcherConfig constructor. The pool sizes are
 * used only when no executor was supplied, and both size setters log a debug message if an
 * executor is already set at the time of the call.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import strings.Decoder;

import android.content.Context;

import java.util.concurrent.Executor;

import ralriMex.coCan.direCover.network.executor.lookup.ParserFactory;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.upload.Uploader;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class ManagerBuilder {
    public static final int DEFAULT_MIN_THREADS = 3;
    public static final int DEFAULT_MAX_THREADS = 4;
    Executor executor;
    Uploader uploader;
    ParserFactory parserFactory;
    /**
     * Set to true by initDefaults during build, and only when the caller supplied the executor.
     */
    boolean executorSet;
    Context context;
    private int corePoolSize = DEFAULT_MIN_THREADS;
    private int maxPoolSize = DEFAULT_MAX_THREADS;

    public ManagerBuilder(Context context) {
        // Stores the application context rather than the one passed in, so the builder does not
        // hold a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    public ManagerBuilder setUploader(Uploader uploader) {
        this.uploader = uploader;
        return this;
    }

    public ManagerBuilder setParserFactory(ParserFactory parserFactory) {
        this.parserFactory = parserFactory;
        return this;
    }

    public ManagerBuilder setMaxPoolSize(int size) {
        if (this.executor != null) {
            LogHelper.logDebug(DispatcherConfig.getTag(), Decoder.decodeWithSeed((byte) -77, new byte[]{}, new byte[]{}));
        }
        // clamp the pool size to the range 1..10
        if (size < 1) {
            // For example, 0 becomes 1, 15 becomes 10 and 4 stays 4.
            this.maxPoolSize = 1;
        } else if (size > 10) {
            this.maxPoolSize = 10;
        } else {
            this.maxPoolSize = size;
        }
        return this;
    }

    private void initDefaults() {
        // Only a null executor is replaced by a new pool built from corePoolSize and maxPoolSize.
        // A supplied executor is kept and flagged through executorSet.
        if (this.executor == null) {
            this.executor = ExecutorFactory.newFixedThreadPool(this.corePoolSize, this.maxPoolSize);
        } else {
            this.executorSet = true;
        }
        if (this.uploader == null) {
            this.uploader = ExecutorFactory.newUploader();
        }
        if (this.parserFactory == null) {
            this.parserFactory = ExecutorFactory.newParserFactory();
        }
    }

    public ManagerBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public ManagerBuilder setCorePoolSize(int size) {
        if (this.executor != null) {
            LogHelper.logDebug(DispatcherConfig.getTag(), Decoder.decodeWithSeed((byte) -77, new byte[]{}, new byte[]{}));
        }
        // Unlike the max size, the core size is stored without clamping, so it can be below 1 or
        // above maxPoolSize.
        this.corePoolSize = size;
        return this;
    }

    public DispatcherConfig build() {
        // Defaults are filled first so that the config is built from the completed fields.
        initDefaults();
        return new DispatcherConfig(this);
    }
}
