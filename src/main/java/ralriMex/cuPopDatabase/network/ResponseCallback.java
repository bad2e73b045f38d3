package ralriMex.cuPopDatabase.network;

/**
 * The answer to an asynchronous request of {@link HttpClientUtil}: the response body, or the HTTP
 * status (-1 when no response came) and a message.
 */
public interface ResponseCallback {

    void onSuccess(String body);

    void onError(int httpCode, String message);
}
