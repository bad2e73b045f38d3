package ralriMex.coCan.direCover.placementStl;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * What a {@link RetryingRequest} runs with: the client it shares (made on first use), the app's context and how
 * many retries it may make; and, as its target, what keeps the levels the server's answer carries and the
 * number of attempts made.
 */
public class RequestConfig {
    OkHttpClient httpClient;
    Context appContext;
    int retryLimit;
    int cacheLevel;
    int refreshLevel;
    int updateLevel;
    int attempts;

    public RequestConfig(Context context, int retryLimit) {
        this.appContext = context == null ? null : context.getApplicationContext();
        this.retryLimit = retryLimit;
    }

    public void setCacheLevel(int level) {
        cacheLevel = level;
    }

    public void setRefreshLevel(int level) {
        refreshLevel = level;
    }

    public void setUpdateLevel(int level) {
        updateLevel = level;
    }

    public void incrementAttempts() {
        attempts++;
    }
}
