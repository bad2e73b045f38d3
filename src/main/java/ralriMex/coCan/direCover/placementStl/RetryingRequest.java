/*
 * Sends one HTTP request asynchronously with OkHttp and re-sends it after failures under a
 * configurable delay policy. send picks sendPost or sendGet by comparing httpMethod with a decoded
 * string. Both lazily create the OkHttpClient kept on config, derive a client with this request's
 * connect timeout, and enqueue the call with a callback holding this object and the calling
 * thread's id. Setup failures go to retry, which counts attempts here and on target, sleeps the
 * calling thread and re-sends until config.retryLimit is passed, then posts the event id and error
 * through instPlatform. handleResponse copies up to three integer settings from a JSON reply onto
 * target.
 */
package ralriMex.coCan.direCover.placementStl;

import strings.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import ralriMex.coCan.direCover.instPlatform;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class RetryingRequest {
    /**
     * Shared settings: holds the lazily created httpClient, the appContext checked by
     * handleResponse and the retryLimit that bounds retries, so every request built with the same
     * config reuses one base client.
     */
    final RequestConfig config;
    /**
     * Receives attempt counts and the levels read in handleResponse; may be null, in which case
     * attempts are not forwarded and replies are only logged.
     */
    private RequestConfig target;
    /**
     * When true, each retry within the limit waits the fixed retryDelay instead of a growing one;
     * false until setRetryPolicy changes it.
     */
    private boolean immediateRetry;
    String eventId;
    private String body;
    String httpMethod;
    private String url;
    private Context context;
    /**
     * Counts calls to retry, not the first send; it is incremented before the limit check, so with
     * retryLimit 3 the fourth call to retry ends the chain.
     */
    private int attemptNumber;
    /**
     * Retry delays are in whole seconds and start at zero, so without setRetryPolicy every retry
     * re-sends without waiting.
     */
    private int retryDelay;
    private int delayStep;
    private String sessionId;
    /**
     * Connect timeout in seconds, applied per request to the derived client.
     */
    private long timeoutSeconds;

    public RetryingRequest(RequestConfig config, RequestConfig target, Context context, String url, String body, long timeoutSeconds, String eventId, String httpMethod) {
        this.config = config;
        this.attemptNumber = 0;
        this.immediateRetry = false;
        this.retryDelay = 0;
        this.delayStep = 0;
        this.sessionId = "";
        this.timeoutSeconds = 30;
        this.url = url;
        this.eventId = eventId;
        this.body = body;
        this.httpMethod = httpMethod;
        this.target = target;
        this.context = context;
        // A zero or negative argument keeps the 30-second default: -1 gives 30, 15 gives 15.
        if (timeoutSeconds > 0) {
            this.timeoutSeconds = timeoutSeconds;
        }
        refreshSessionId();
    }

    /**
     * Builds a GET to url with no body; any exception before the call is enqueued is logged and
     * handed to retry, while failures after enqueueing are left to ResponseCallback.
     */
    private void sendGet() {
        String blank = "";
        try {
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()));
            // The caller's thread id goes into each log line and into the callback, so lines from
            // one send can be matched up.
            long id = Thread.currentThread().getId();
            // Stored on config rather than locally, so later sends and other requests sharing
            // config reuse this client.
            if (this.config.httpClient == null) {
                this.config.httpClient = new OkHttpClient();
            }
            // newBuilder gives a client sharing the base client's setup; only the connect timeout
            // is set here, and the base client is left unchanged.
            OkHttpClient client = this.config.httpClient.newBuilder().connectTimeout(this.timeoutSeconds, TimeUnit.SECONDS).build();
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + id + StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()));
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + id + StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()) + this.timeoutSeconds);
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + id + StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()) + this.eventId);
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + id + StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + this.body);
            String requestUrl = this.url;
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()) + this.url);
            Request request = new Request.Builder().url(requestUrl).build();
            // enqueue returns at once and the outcome is delivered to the callback on OkHttp's
            // dispatcher thread, so this method never sees the response.
            client.newCall(request).enqueue(new ResponseCallback(this, id));
        } catch (Exception e) {
            String errorTag = StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56);
            StringBuilder sb = new StringBuilder();
            sb.append(e.getMessage() == null ? blank : e.getMessage());
            LogHelper.logWarn(errorTag, sb.toString());
            // retry may sleep and call sendGet again on this same thread, so a failing setup
            // blocks the caller for the whole delay chain.
            retry(this.httpMethod, e.getMessage());
        }
    }

    private void refreshSessionId() {
        StringBuilder sb = new StringBuilder();
        // The current time in milliseconds as decimal text, so a clock value of 12345 gives the id
        // "12345".
        sb.append("" + System.currentTimeMillis());
        sb.append("");
        this.sessionId = sb.toString();
    }

    /**
     * Checks response, then target, then config.appContext in that order; the first null one gets
     * a warning and nothing is applied.
     */
    void handleResponse(JSONObject response) {
        String blank = "";
        try {
            if (response == null) {
                LogHelper.logWarn(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()));
            } else if (this.target == null) {
                LogHelper.logWarn(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()));
            } else if (this.config.appContext == null) {
                LogHelper.logWarn(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()));
            } else {
                // Each of the three keys is optional and handled on its own; optInt returns 0 when
                // a present value is not a number.
                if (response.has(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56))) {
                    int cacheLevel = response.optInt(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56));
                    LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()) + cacheLevel);
                    this.target.setCacheLevel(cacheLevel);
                }
                if (response.has(StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()))) {
                    int refreshLevel = response.optInt(StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()));
                    LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()) + refreshLevel);
                    this.target.setRefreshLevel(refreshLevel);
                }
                if (response.has(StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()))) {
                    int updateLevel = response.optInt(StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()));
                    LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()) + updateLevel);
                    this.target.setUpdateLevel(updateLevel);
                }
            }
        } catch (Exception e) {
            // Exceptions from the target setters are only logged, and any settings applied before
            // the failure stay applied.
            String errorTag = StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56);
            StringBuilder sb = new StringBuilder();
            sb.append((e.getMessage() == null || e.getMessage() == null || e.getMessage() == null) ? blank : e.getMessage());
            sb.append(blank);
            LogHelper.logWarn(errorTag, sb.toString());
        }
    }

    /**
     * Builds a form-encoded POST from the JSON text in body; as in sendGet, setup exceptions go to
     * retry and the reply goes to PostResponseCallback.
     */
    private void sendPost() {
        String blank = "";
        try {
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56));
            long id = Thread.currentThread().getId();
            if (this.config.httpClient == null) {
                this.config.httpClient = new OkHttpClient();
            }
            OkHttpClient client = this.config.httpClient.newBuilder().connectTimeout(this.timeoutSeconds, TimeUnit.SECONDS).build();
            FormBody.Builder builder = new FormBody.Builder();
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + id + StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()));
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + id + StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()) + this.timeoutSeconds);
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + id + StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()) + this.eventId);
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + id + StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + this.body);
            // The body is a JSON object whose entries become the form fields
            try {
                // If body is not valid JSON object text this throws, the inner catch logs it, and
                // the POST is still sent with an empty form.
                JSONObject json = new JSONObject(this.body);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    System.out.println(key);
                    String fieldTag = StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56);
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56));
                    sb.append(id);
                    sb.append(StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()));
                    sb.append(key);
                    sb.append(StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()));
                    sb.append(json.getString(key));
                    LogHelper.logError(fieldTag, sb.toString());
                    // Fields are added in key iteration order; if a lookup throws, the loop stops
                    // and only the fields added so far are sent.
                    builder.add(key, json.getString(key));
                }
            } catch (Exception e) {
                LogHelper.logWarn(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), e.getMessage());
            }
            // Built outside the inner try, so a parse failure still yields a request rather than a
            // retry.
            FormBody formBody = builder.build();
            String requestUrl = this.url;
            LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + id + StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56) + this.url);
            Request request = new Request.Builder().url(requestUrl).post(formBody).build();
            client.newCall(request).enqueue(new PostResponseCallback(this, id));
        } catch (Exception e) {
            String errorTag = StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56);
            StringBuilder sb = new StringBuilder();
            sb.append(e.getMessage() == null ? blank : e.getMessage());
            sb.append(blank);
            LogHelper.logWarn(errorTag, sb.toString());
            // Same retry path as sendGet, using the stored httpMethod so the retry repeats the
            // same kind of request.
            retry(this.httpMethod, e.getMessage());
        }
    }

    /**
     * Chooses POST only on an exact, case-sensitive match with httpMethod; any other value,
     * including null, sends a GET.
     */
    final void send() {
        if (StringDecoder.decodeWithSeedAndKey("".getBytes(), (byte) -56, "".getBytes()).equals(this.httpMethod)) {
            sendPost();
        } else {
            sendGet();
        }
    }

    /**
     * Called after a failed attempt; it increments the count, then either re-sends after a delay
     * or, once over config.retryLimit, gives up and reports.
     */
    final void retry(String method, String errorMessage) {
        String blank = "";
        LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()));
        String attemptTag = StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56));
        sb.append(this.attemptNumber);
        LogHelper.logError(attemptTag, sb.toString());
        LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()) + this.immediateRetry);
        // Null or empty messages become blank so the JSON built below never receives a null value.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = blank;
        }
        try {
            this.attemptNumber++;
            // Keeps target's counter in step with attemptNumber.
            if (this.target != null) this.target.incrementAttempts();
            // The fixed-delay branch applies only within the limit; once the count passes it, the
            // limit branch runs whatever immediateRetry says.
            if (this.immediateRetry && this.attemptNumber <= this.config.retryLimit) {
                // Retries up to the limit, always after the same delay
                Thread.sleep(this.retryDelay * 1000);
                if (StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()).equals(method)) {
                    sendPost();
                } else {
                    sendGet();
                }
            } else if (this.attemptNumber > this.config.retryLimit) {
                // No further send happens here, and attemptNumber keeps its value, so any later
                // call to retry lands in this branch again.
                String limitTag = StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56);
                StringBuilder limitMessage = new StringBuilder();
                limitMessage.append(StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()));
                limitMessage.append(this.attemptNumber);
                LogHelper.logTrace(limitTag, limitMessage.toString());
                // Holds eventId and the error message under two keys; its text is both logged and
                // handed on.
                JSONObject failure = new JSONObject();
                try {
                    failure.put(StringDecoder.decodeWithSeed((byte) -56, blank.getBytes(), blank.getBytes()), this.eventId);
                    failure.put(StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()), errorMessage);
                    String payload = failure.toString();
                    LogHelper.logError(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()) + payload);
                    // Errors while building or posting this payload are caught just below, so this
                    // branch never recurses into retry.
                    instPlatform.postMessage(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), payload);
                } catch (Exception e) {
                    LogHelper.logWarn(StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56), e.getMessage());
                }
            } else {
                // Linear backoff: base delay plus one step for each earlier attempt
                Thread.sleep((this.retryDelay + ((this.attemptNumber - 1) * this.delayStep)) * 1000);
                // The wait above has already run; with retryDelay 2 and delayStep 3, attempts 1, 2
                // and 3 wait 2, 5 and 8 seconds.
                if (StringDecoder.decodeWithSeedAndKey(blank.getBytes(), (byte) -56, blank.getBytes()).equals(method)) {
                    sendPost();
                } else {
                    sendGet();
                }
            }
        } catch (Exception e) {
            // Catches errors from the sleep or from the re-send; retrying again increments
            // attemptNumber, so each such error uses up one attempt.
            String errorTag = StringDecoder.decodeWithKeySeed(blank.getBytes(), blank.getBytes(), (byte) -56);
            StringBuilder errorText = new StringBuilder();
            errorText.append(e.getMessage() != null ? e.getMessage() : blank);
            errorText.append(blank);
            LogHelper.logWarn(errorTag, errorText.toString());
            retry(method, e.getMessage());
        }
    }

    /**
     * The values are read on each call to retry, so a change takes effect from the next retry
     * onward.
     */
    public void setRetryPolicy(boolean immediate, int retryDelay, int retryDelayStep) {
        this.immediateRetry = immediate;
        this.retryDelay = retryDelay;
        this.delayStep = retryDelayStep;
    }
}
