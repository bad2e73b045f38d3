package ralriMex.coCan.direCover.placementStl;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a {@link RetryingRequest}'s GET: a successful JSON answer goes to its handleResponse; a failed
 * call, an error status or a body that is no JSON object makes it retry.
 */
class ResponseCallback implements Callback {
    final RetryingRequest request;
    final long threadId;

    ResponseCallback(RetryingRequest request, long threadId) {
        this.request = request;
        this.threadId = threadId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        request.retry(request.httpMethod, e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = null;
        String error;
        try {
            error = response.isSuccessful() ? null : response.code() + " " + response.message();
            if (error == null) json = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            error = e.getMessage();
        } finally {
            response.close();
        }
        if (json != null) {
            request.handleResponse(json);
        } else {
            request.retry(request.httpMethod, error);
        }
    }
}
