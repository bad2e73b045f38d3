package ralriMex.cuPopDatabase.network;

/** The {@link GetCallback} of {@link HttpClientUtil#postBodyAsync}. */
class PostBodyCallback extends GetCallback {
    PostBodyCallback(ResponseCallback responseCallback) {
        super(responseCallback);
    }
}
