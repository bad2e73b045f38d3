/*
 * Holds one log record's timestamp, level, tag and message; the constructor sets all four, and the
 * fields stay package-visible and mutable.
 */
package ralriMex.cuPopDatabase.resources.util;

/**
 * Holds one entry's timestamp, level and text.
 */
class LogEntry
{

    long timestamp;

    int level;

    String tag;

    String message;

    LogEntry(long timestamp, int level, String tag, String message)
    {
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
