// Stand-in for the renamed file-logging library's line formatter with a timestamp argument.
// The library's file sink knows this formatter as core.format.EntryBuilder (same concept,
// renamed in another package), so it is one here.
package ralriMex.logging.output.format;

import ralriMex.logging.core.format.EntryBuilder;

public interface EntryFormatter extends EntryBuilder {

    CharSequence format(long timestamp, int level, String tag, String msg);

    @Override
    default CharSequence build(long timestamp, int level, String tag, String msg) {
        return format(timestamp, level, tag, msg);
    }
}
