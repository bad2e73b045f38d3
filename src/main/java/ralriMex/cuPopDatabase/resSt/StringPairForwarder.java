/*
 * Listener that stores each received key and value pair in the RemoteConfig cache as it arrives.
 */
package ralriMex.cuPopDatabase.resSt;

import ralriMex.coCan.direCover.KeyValueListener;
import ralriMex.coCan.direCover.constants.RemoteConfig;

class StringPairForwarder implements KeyValueListener {
    @Override
    public void onValuePair(String key, String value) {
        RemoteConfig.putCache(key, value);
    }
}
