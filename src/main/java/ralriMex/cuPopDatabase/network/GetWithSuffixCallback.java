package ralriMex.cuPopDatabase.network;

/** The {@link GetCallback} of {@link HttpClientUtil#getAsyncWithSuffix}. */
class GetWithSuffixCallback extends GetCallback {
    GetWithSuffixCallback(ResponseCallback responseCallback) {
        super(responseCallback);
    }
}
