package ralriMex.cuPopDatabase.resources.util;

import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;

import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.flattener.Flattener;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

/**
 * Builds the file sink {@link LogWriter}: log directory, file name, rotation, cleanup and line format.
 */
public class ClientBuilder {

    // log directory
    final String endpoint;

    // package name, part of the key lines are encrypted with
    String baseUrl;

    // log file name
    FileNameGenerator formatter;

    // size rotation
    BackupStrategy2 converter;

    // age cleanup
    CleanStrategy transport;

    // line format
    Flattener2 handler;

    public ClientBuilder(String dir) {
        this.endpoint = dir;
    }

    public ClientBuilder setSessionKey(FileNameGenerator formatter) {
        this.formatter = formatter;
        return this;
    }

    public ClientBuilder setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public ClientBuilder setRotationPolicy(BackupStrategy2 policy) {
        this.converter = policy;
        return this;
    }

    public ClientBuilder setCleanupPolicy(CleanStrategy policy) {
        this.transport = policy;
        return this;
    }

    public ClientBuilder setHandler(Flattener format) {
        this.handler = new FormatterAdapter(this, format);
        return this;
    }

    public LogWriter build() {
        return new LogWriter(this);
    }
}
