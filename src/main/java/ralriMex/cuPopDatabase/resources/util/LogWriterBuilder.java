package ralriMex.cuPopDatabase.resources.util;

import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;

import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.flattener.Flattener;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

/**
 * Builds the file sink {@link LogWriter}: log directory, file name, rotation, cleanup and line format.
 */
public class LogWriterBuilder {

    // log directory
    final String logDir;

    // package name, part of the key lines are encrypted with
    String packageName;

    // log file name
    FileNameGenerator fileNameGenerator;

    // size rotation
    BackupStrategy2 rotationPolicy;

    // age cleanup
    CleanStrategy cleanupPolicy;

    // line format
    Flattener2 flattener;

    public LogWriterBuilder(String dir) {
        this.logDir = dir;
    }

    public LogWriterBuilder setFileNameGenerator(FileNameGenerator fileNameGenerator) {
        this.fileNameGenerator = fileNameGenerator;
        return this;
    }

    public LogWriterBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public LogWriterBuilder setRotationPolicy(BackupStrategy2 policy) {
        this.rotationPolicy = policy;
        return this;
    }

    public LogWriterBuilder setCleanupPolicy(CleanStrategy policy) {
        this.cleanupPolicy = policy;
        return this;
    }

    public LogWriterBuilder setFlattener(Flattener format) {
        this.flattener = new FormatterAdapter(this, format);
        return this;
    }

    public LogWriter build() {
        return new LogWriter(this);
    }
}
