/*
 * A parser that wraps the raw response text, unchanged, in a StringLookupResult that always
 * reports success.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.lookup;

import ralriMex.coCan.direCover.network.executor.lookup.ParseResult;
import ralriMex.coCan.direCover.network.executor.lookup.ParserFactory;

public class DefaultLookupSource extends ParserFactory {

    @Override
    public ParseResult<String> parse(String response) throws Exception {
        return new StringLookupResult(this, response);
    }
}
