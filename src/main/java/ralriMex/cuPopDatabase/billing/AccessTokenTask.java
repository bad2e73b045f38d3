/*
 * Runs on a worker thread to turn a service-account JSON string into an OAuth2 access token. The
 * JSON is parsed into Google credentials, scoped with a decoded scope string and refreshed. The
 * token value goes to the callback's success method; an IOException is logged and its message goes
 * to the failure method instead.
 */
package ralriMex.cuPopDatabase.billing;

import build.StringDecoder;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.OAuth2Credentials;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class AccessTokenTask implements Runnable {

    final ProductStore manager;

    final String json;

    final ResultCallback callback;

    AccessTokenTask(ProductStore manager, String json, ResultCallback callback) {
        this.manager = manager;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // getBytes uses the platform default charset, and malformed JSON comes back as an
            // IOException that the catch below handles.
            OAuth2Credentials googleCredentials = GoogleCredentials.fromStream(new ByteArrayInputStream(this.json.getBytes()))
                    .createScoped(StringDecoder.decodeWithSeed((byte)0x93, new byte[]{}, new byte[]{}));

            googleCredentials.refreshIfExpired();
            // refreshAccessToken asks for a new token even right after refreshIfExpired, so each
            // run makes a token request.
            AccessToken token = googleCredentials.refreshAccessToken();

            this.callback.onSuccess(token.getTokenValue());
        } catch (IOException e) {
            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0x93, new byte[]{}), e.getMessage());
            this.callback.onFail(e.getMessage());
        }
    }
}
