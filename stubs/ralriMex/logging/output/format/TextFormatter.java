// Stand-in for the renamed file-logging library's line formatter without a timestamp argument.
package ralriMex.logging.output.format;

public interface TextFormatter {

    CharSequence format(int level, String tag, String msg);
}
