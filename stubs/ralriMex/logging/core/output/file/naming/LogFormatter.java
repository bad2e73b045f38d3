// Stand-in for the renamed file-logging library's file-name generator interface.
package ralriMex.logging.core.output.file.naming;

public interface LogFormatter {

    /** Whether the name may change from one entry to the next (asked before each write). */
    boolean needsRefresh();

    /** The log file's name for an entry of this level written at this time. */
    String format(int level, long timestamp);
}
