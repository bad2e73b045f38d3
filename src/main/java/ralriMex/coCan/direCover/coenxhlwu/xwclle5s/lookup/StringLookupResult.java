/*
 * A parse result holding the response text as its value; it always reports success with no error
 * message and keeps the factory that created it.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.lookup;

import ralriMex.coCan.direCover.network.executor.lookup.ParseResult;

class StringLookupResult extends ParseResult<String> {
    final DefaultLookupSource source;

    StringLookupResult(DefaultLookupSource source, String value) {
        super(value);
        this.source = source;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public String getErrorMessage() {
        return null;
    }
}
