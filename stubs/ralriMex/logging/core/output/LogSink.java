// Stand-in for the renamed file-logging library's printer interface: one sink of log lines.
package ralriMex.logging.core.output;

public interface LogSink {

    void writeEntry(int priority, String tag, String message);
}
