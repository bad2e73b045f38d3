package ralriMex.cuPopDatabase.network;

/** The {@link GetCallback} of {@link HttpClientUtil#postFormAsync}. */
class PostFormCallback extends GetCallback {
    PostFormCallback(ResponseCallback responseCallback) {
        super(responseCallback);
    }
}
