package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.network.executor.lookup.ParserFactory;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.image.Resizer;

public class RequestConfig {
    private Resizer fetcher;
    private ParserFactory cacheStore;

    public RequestConfig(RequestOptionsBuilder builder) {
        this.fetcher = builder.fetcher;
        this.cacheStore = builder.cacheStore;
    }

    public ParserFactory getCacheStore() {
        return this.cacheStore;
    }

    public Resizer getFetcher() {
        return this.fetcher;
    }
}
