package ralriMex.coCan.direCover.network.executor.lookup;

public abstract class ParserFactory {

    //发起查询
    public abstract ParseResult fetch(String url) throws Exception;
}
