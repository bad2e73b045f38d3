/*
 * Wraps a value as a ParseResult that always reports success and has no error message. The owning
 * StringParserFactory is stored but not read here.
 */
package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.network.executor.lookup.ParseResult;

class EmptyResultHolder extends ParseResult {
    final StringParserFactory owner;

    EmptyResultHolder(StringParserFactory stringParserFactory, Object value) {
        super(value);
        this.owner = stringParserFactory;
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
