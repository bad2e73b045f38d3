package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.lookup;

public abstract class LookupSource {

    //发起查询
    public abstract LookupResult fetch(String url) throws Exception;
}
