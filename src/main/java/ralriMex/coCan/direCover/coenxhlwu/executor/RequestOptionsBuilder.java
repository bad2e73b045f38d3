package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.http.executor.lookup.CacheStore;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.image.Resizer;

public class RequestOptionsBuilder {
    Resizer fetcher;
    CacheStore cacheStore;

    public RequestOptionsBuilder setFetcher(Resizer imageFetcher) {
        this.fetcher = imageFetcher;
        return this;
    }

    public RequestOptionsBuilder setCacheStore(CacheStore cacheStore) {
        this.cacheStore = cacheStore;
        return this;
    }

    public RequestConfig build() {
        return new RequestConfig(this);
    }
}
