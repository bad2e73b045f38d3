package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.lookup;

class StringLookupResult extends LookupResult<String> {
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
