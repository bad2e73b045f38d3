/*
 * Parser factory that wraps the raw response string in an EmptyResultHolder without transforming
 * it.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.network.executor.lookup.ParseResult;
import ralriMex.coCan.direCover.network.executor.lookup.ParserFactory;

public class StringParserFactory extends ParserFactory {

    @Override
    public ParseResult<String> parse(String response) throws Exception {
        return new EmptyResultHolder(StringParserFactory.this, response);
    }
}
