// Stand-in for the renamed file-logging library's configuration (lowest level logged, tag).
package ralriMex.nbowwlcadn.ehai6;

public final class RequestOptions {

    final int logLevel;

    final String tag;

    public RequestOptions(int logLevel, String tag) {
        this.logLevel = logLevel;
        this.tag = tag;
    }
}
