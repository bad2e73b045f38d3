/*
 * Collects a download setup (directory, executor, pool sizes) through chained setters, and build()
 * fills in what is missing before handing itself to the DownloadConfig constructor. The pool sizes
 * take effect only when no executor was given. applyDefaults then builds a pool from them with
 * ExecutorFactory. A null directory is resolved from the application context.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

import strings.StringDecoder;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Executor;

import ralriMex.coCan.direCover.coenxhlwu.executor.ExecutorFactory;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

public class DownloadConfigBuilder {

        public static final int DEFAULT_MIN_THREADS = 3;
        public static final int DEFAULT_MAX_THREADS = 4;

        Context context;

        File directory;

        Executor executor;

        /**
         * Set by applyDefaults to true when an executor was already present at build time, and
         * left false when the default pool was created.
         */
        boolean customExecutor;

        private int minThreads = DEFAULT_MIN_THREADS;
        private int maxThreads = DEFAULT_MAX_THREADS;

        public DownloadConfigBuilder(Context context) {
                // Keeps the application context rather than the caller's, so an Activity passed in
                // is not held by the config.
                this.context = context.getApplicationContext();
        }

        public DownloadConfigBuilder withDirectory(File directory) {
                this.directory = directory;
                return this;
        }

        public DownloadConfigBuilder withExecutor(Executor executor) {
                this.executor = executor;
                return this;
        }

        /**
         * The minimum is stored unchecked. ExecutorFactory uses the larger of min and max as the
         * pool ceiling, so min 5 with max 4 gives a pool of up to 5 threads.
         */
        public DownloadConfigBuilder withMinThreads(int minThreads) {
                // The log call happens when an executor is already set, since these counts are
                // then ignored by applyDefaults.
                if (executor != null) {
                        LogHelper.logDebug(DownloadConfig.getTag(), StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) -40, new byte[] {}));
                }
                this.minThreads = minThreads;
                return this;
        }

        public DownloadConfigBuilder withMaxThreads(int maxThreads) {
                if (executor != null) {
                        LogHelper.logDebug(DownloadConfig.getTag(), StringDecoder.decodeKeyMiddle(new byte[] {}, (byte) -40, new byte[] {}));
                }
                // Clamps the count to 1 through 10. For example, 0 becomes 1, 15 becomes 10 and 6
                // stays 6.
                if (maxThreads < 1) {
                        this.maxThreads = 1;
                } else if (maxThreads > 10) {
                        this.maxThreads = 10;
                } else {
                        this.maxThreads = maxThreads;
                }
                return this;
        }

        private void applyDefaults() {
                if (executor == null) {
                        executor = ExecutorFactory.newFixedThreadPool(minThreads, maxThreads);
                } else {
                        customExecutor = true;
                }
                if (directory == null) {
                        directory = DownloadConfig.resolveDirectory(context, StringDecoder.decodeKeyFirst(
                                        (byte) -40,
                                        new byte[] {}, new byte[] {}));
                }
        }

        /**
         * The defaults are applied before construction, so DownloadConfig always sees a non-null
         * executor and directory.
         */
        public DownloadConfig build() {
                applyDefaults();
                return new DownloadConfig(this);
        }
}
