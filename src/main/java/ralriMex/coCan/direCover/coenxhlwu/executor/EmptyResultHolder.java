package ralriMex.coCan.direCover.coenxhlwu.executor;

import ralriMex.coCan.direCover.network.executor.lookup.ParseResult;

class EmptyResultHolder extends ParseResult {
    final StringParserFactory owner;

    EmptyResultHolder(StringParserFactory stringParserFactory, Object value) {
        super(value);
        this.owner = stringParserFactory;
    }

    @Override // ralriMex.coCan.direCover.http.executor.lookup.ResultHolder
    public boolean isSuccess() {
        return true;
    }

    @Override // ralriMex.coCan.direCover.http.executor.lookup.ResultHolder
    public String getErrorMessage() {
        return null;
    }
}
