/*
 * Holds the options for one request, a Resizer and a ParserFactory, copied from a
 * RequestOptionsBuilder at construction. Either one is null when its builder setter was never
 * called.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.network.executor.lookup.ParserFactory;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.image.Resizer;

public class RequestConfig {
    private Resizer resizer;
    private ParserFactory parserFactory;

    public RequestConfig(RequestOptionsBuilder builder) {
        this.resizer = builder.resizer;
        this.parserFactory = builder.parserFactory;
    }

    public ParserFactory getParserFactory() {
        return this.parserFactory;
    }

    public Resizer getResizer() {
        return this.resizer;
    }
}
