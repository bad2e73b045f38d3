/*
 * Collects an optional Resizer and ParserFactory through chained setters. build passes the builder
 * to RequestConfig, which copies both fields, so setter calls made after build do not change a
 * config that was already built.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.network.executor.lookup.ParserFactory;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.image.Resizer;

public class RequestOptionsBuilder {
    Resizer resizer;
    ParserFactory parserFactory;

    public RequestOptionsBuilder setResizer(Resizer resizer) {
        this.resizer = resizer;
        return this;
    }

    public RequestOptionsBuilder setParserFactory(ParserFactory parserFactory) {
        this.parserFactory = parserFactory;
        return this;
    }

    public RequestConfig build() {
        return new RequestConfig(this);
    }
}
