// Stand-in for the renamed file-logging library's line formatter (timestamp, level, tag, message),
// under the name the file sink uses.
package ralriMex.logging.core.format;

public interface EntryBuilder {

    CharSequence build(long timestamp, int level, String tag, String msg);
}
