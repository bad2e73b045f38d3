package ralriMex.cuPopDatabase.resources.util;

/**
 * Holds one entry's timestamp, level and text.
 */
class PageEntry
{

    long timestamp;

    int level;

    String message;

    String value;

    PageEntry(long timestamp, int level, String message, String value)
    {
        this.timestamp = timestamp;
        this.level = level;
        this.message = message;
        this.value = value;
    }
}
