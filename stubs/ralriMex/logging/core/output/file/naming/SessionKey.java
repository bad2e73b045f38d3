// Stand-in for the renamed file-logging library's fixed file-name generator: always the name given.
package ralriMex.logging.core.output.file.naming;

public class SessionKey implements LogFormatter {

    private final String name;

    public SessionKey(String name) {
        this.name = name;
    }

    @Override
    public boolean needsRefresh() {
        return false;
    }

    @Override
    public String format(int level, long timestamp) {
        return name;
    }
}
