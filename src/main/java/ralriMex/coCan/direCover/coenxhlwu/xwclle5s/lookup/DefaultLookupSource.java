package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.lookup;

public class DefaultLookupSource extends LookupSource {

    @Override
    public LookupResult<String> fetch(String url) throws Exception {
        return new StringLookupResult(this, url);
    }
}
