// Stand-in for the renamed file-logging library's configuration builder; build() gives the
// defaults: every level logged, the library's default tag.
package ralriMex.logging.core;

import android.util.Log;

import ralriMex.nbowwlcadn.ehai6.RequestOptions;

public class RequestOptionsBuilder {

    private static final String DEFAULT_TAG = "X-LOG";

    public RequestOptions build() {
        return new RequestOptions(Log.VERBOSE, DEFAULT_TAG);
    }
}
