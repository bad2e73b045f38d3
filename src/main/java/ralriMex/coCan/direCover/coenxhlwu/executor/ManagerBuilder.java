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
    Uploader downloader;
    ParserFactory cacheStore;
    boolean executorSet;
    Context context;
    private int corePoolSize = 3;
    private int maxPoolSize = 4;

    public ManagerBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public ManagerBuilder setDownloader(Uploader uploader) {
        this.downloader = uploader;
        return this;
    }

    public ManagerBuilder setCacheStore(ParserFactory cacheStore) {
        this.cacheStore = cacheStore;
        return this;
    }

    public ManagerBuilder setMaxPoolSize(int i) {
        if (this.executor != null) {
            LogHelper.logDebug(DownloadConfig.getTag(), Decoder.decodeWithSeed((byte) -77, new byte[]{}, new byte[]{}));
        }
        // clamp the pool size to the range 1..10
        if (i < 1) {
            this.maxPoolSize = 1;
        } else if (i > 10) {
            this.maxPoolSize = 10;
        } else {
            this.maxPoolSize = i;
        }
        return this;
    }

    private void initDefaults() {
        if (this.executor == null) {
            this.executor = ExecutorFactory.newFixedThreadPool(this.corePoolSize, this.maxPoolSize);
        } else {
            this.executorSet = true;
        }
        if (this.downloader == null) {
            this.downloader = ExecutorFactory.newTaskExecutor();
        }
        if (this.cacheStore == null) {
            this.cacheStore = ExecutorFactory.createDispatcher();
        }
    }

    public ManagerBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public ManagerBuilder setCorePoolSize(int i) {
        if (this.executor != null) {
            LogHelper.logDebug(DownloadConfig.getTag(), Decoder.decodeWithSeed((byte) -77, new byte[]{}, new byte[]{}));
        }
        this.corePoolSize = i;
        return this;
    }

    public DownloadConfig build() {
        initDefaults();
        return new DownloadConfig(this);
    }
}
