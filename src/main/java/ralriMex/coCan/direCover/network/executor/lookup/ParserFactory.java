/*
 * Subclasses turn a response string into a ParseResult and may throw.
 */
package ralriMex.coCan.direCover.network.executor.lookup;

public abstract class ParserFactory {

    //发起查询
    public abstract ParseResult parse(String response) throws Exception;
}
