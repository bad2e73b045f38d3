/*
 * Deferred step that starts an ad load only when the loader is attached, first recording the load
 * start under the loader's request key.
 */
package app.ads.max;

import strings.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ConditionalAdTask implements Runnable {

    final AdLoader owner;

    ConditionalAdTask(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
        // Only start loading once the loader is attached; otherwise just log its state
        if (owner.attached) {
            LogHelper.logDebug(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -94), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -94, new byte[]{}));
            // The start is recorded before startLoad runs, so the mark exists before anything the
            // load triggers.
            owner.markLoadStarted(owner.getRequestKey());
            owner.startLoad();
        } else {
            // Nothing is loaded here; the log entry joins the request key with the loader's ready
            // value.
            LogHelper.logError(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -94), owner.getRequestKey() + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -94, new byte[]{}) + owner.ready);
        }
    }
}
