/*
 * xLog Printer that writes log lines to files under logDir through a background queue. println
 * timestamps each call, starts the LogQueueWorker if it is not running and enqueues a LogEntry.
 * writeLogEntry then picks or switches the target file through LogFileWriter, backs up a file the
 * rotation policy flags, and writes the flattened line encrypted with a key derived from the
 * package name. Old files are purged by the cleanup policy whenever the file name changes or the
 * file was closed.
 */
package ralriMex.cuPopDatabase.resources.util;

import decoding.ByteDecoder;

import com.elvishew.xlog.internal.printer.file.backup.BackupUtil;
import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;

import java.io.File;

import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;
import com.elvishew.xlog.internal.Platform;

public class LogWriter implements Printer {

    private static final boolean ENABLED = true;
    private static final String TAG = ByteDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xE9);

    private Flattener2 flattener;
    private final FileNameGenerator fileNameGenerator; // 自定义日志文件名称生成类
    private final BackupStrategy2 sizeChecker;
    private final CleanStrategy cleanupPolicy;
    /**
     * Volatile so a worker assigned on one thread is visible to every thread that calls println.
     */
    private volatile LogQueueWorker writerQueue;
    private LogFileWriter logFileStore;
    final String logDir;

    /**
     * Replaced in the constructor by a hex digest before any line is written.
     */
    private String encryptionKey = "";

    LogWriter(LogWriterBuilder builder) {
        logDir = builder.logDir;
        fileNameGenerator = builder.fileNameGenerator;
        sizeChecker = builder.rotationPolicy;
        cleanupPolicy = builder.cleanupPolicy;
        flattener = builder.flattener;

        // The key is a hex digest of the package name joined between two decoded strings, so the
        // key changes with the package name.
        encryptionKey = CryptoUtils.digestHex(
                ByteDecoder.decodeWithSeed((byte) 0xE9, new byte[]{}, new byte[]{}) + builder.packageName + ByteDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xE9)
        );

        // Both helpers receive this writer, so logDir and the policies must be set before they are
        // built.
        logFileStore = new LogFileWriter(this);
        writerQueue = new LogQueueWorker(this);
        // 当缺失该目录时，就新建
        ensureLogDir();
    }

    private void ensureLogDir() {
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 日志写入入口
     */
    @Override
    public void println(int priority, String tag, String message) {
        long timestamp = System.currentTimeMillis();

        // The worker is started on the first message, or again once it has stopped.
        if (!writerQueue.isRunning()) {
            writerQueue.startWorker();
        }
        writerQueue.enqueue(new LogEntry(
                timestamp, priority, tag, message
        ));
    }

    /**
     * 实际写入逻辑
     */
    final void writeLogEntry(long timestamp,int priority, String tag, String message) {
        String currentFileName = logFileStore.getFileName();
        boolean isFileClosed = !logFileStore.isOpen();

        // 动态生成日志文件名
        String newFileName = null;
        // A new name is computed when no file has been opened yet, the current one is closed, or
        // the generator allows names to change.
        if (currentFileName == null || isFileClosed || fileNameGenerator.isFileNameChangeable()) {
            long now = System.currentTimeMillis();
            newFileName = fileNameGenerator.generateFileName(priority, now);

            // Without a usable name the message goes to the platform warning output and is not
            // written to a file.
            if (newFileName == null || newFileName.trim().length() == 0) {
                Platform.get().warn(ByteDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 0xE9, new byte[]{}) + message);
                return;
            }

            // Reopening happens only when the name changed or the file is closed, so a changeable
            // generator that returns the same name keeps appending.
            if (!newFileName.equals(currentFileName) || isFileClosed) {
                logFileStore.close();
                deleteOldFiles();
                // If opening fails the entry is dropped; the file stays closed, so the next entry
                // tries again.
                if(!logFileStore.open(newFileName)) {
                    return;
                }

                currentFileName = newFileName;
            }
        }

        // 日志切割逻辑
        File logFile = logFileStore.getFile();
        // After backup the same name is reopened so writing continues under the current file name.
        if (sizeChecker.shouldBackup(logFile)) {
            logFileStore.close();
            BackupUtil.backup(logFile, sizeChecker);
            if(!logFileStore.open(currentFileName)) {
                return;
            }
        }

        // 写入日志
        String finalMsg = flattener.flatten(timestamp, priority, tag, message).toString();
        try {
            // Each line is encrypted on its own; if encryption throws, the plain flattened text is
            // written so the entry is kept.
            logFileStore.writeLine(AesCipher.encrypt(encryptionKey, finalMsg));
        } catch (Exception e) {
            logFileStore.writeLine(finalMsg);
        }
    }

    private void deleteOldFiles() {
        File dir = new File(logDir);
        File[] files = dir.listFiles();
        // listFiles returns null when the directory is missing or cannot be read, leaving nothing
        // to clean.
        if (files == null) return;

        for (File file : files) {
            if (cleanupPolicy.shouldClean(file)) {
                file.delete();
            }
        }
    }

}
