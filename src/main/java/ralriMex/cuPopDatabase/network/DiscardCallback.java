package ralriMex.cuPopDatabase.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Ignores the answer of a request sent with {@link HttpClientUtil#enqueueRequestQuietly}. */
class DiscardCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
