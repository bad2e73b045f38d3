package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.http.executor.lookup.CacheStore;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.image.Resizer;

public class RequestConfig {
    private Resizer fetcher;
    private CacheStore cacheStore;

    public RequestConfig(RequestOptionsBuilder builder) {
        this.fetcher = builder.fetcher;
        this.cacheStore = builder.cacheStore;
    }

    public CacheStore getCacheStore() {
        return this.cacheStore;
    }

    public Resizer getFetcher() {
        return this.fetcher;
    }
}
