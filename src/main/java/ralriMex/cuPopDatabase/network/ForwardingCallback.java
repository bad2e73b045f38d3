package ralriMex.cuPopDatabase.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands an OkHttp answer on to a {@link ResponseCallback}: a successful response's body to
 * {@code onSuccess}, anything else to {@code onError}.
 */
class ForwardingCallback implements Callback {
    final ResponseCallback responseCallback;

    ForwardingCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        responseCallback.onError(-1, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            responseCallback.onSuccess(response.body().string());
        } else {
            response.close();
            responseCallback.onError(response.code(), response.message());
        }
    }
}
