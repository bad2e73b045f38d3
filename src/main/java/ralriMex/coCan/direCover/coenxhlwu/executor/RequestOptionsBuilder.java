package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.network.executor.lookup.ParserFactory;
import ralriMex.coCan.direCover.coenxhlwu.xwclle5s.image.Resizer;

public class RequestOptionsBuilder {
    Resizer fetcher;
    ParserFactory cacheStore;

    public RequestOptionsBuilder setFetcher(Resizer imageFetcher) {
        this.fetcher = imageFetcher;
        return this;
    }

    public RequestOptionsBuilder setCacheStore(ParserFactory cacheStore) {
        this.cacheStore = cacheStore;
        return this;
    }

    public RequestConfig build() {
        return new RequestConfig(this);
    }
}
