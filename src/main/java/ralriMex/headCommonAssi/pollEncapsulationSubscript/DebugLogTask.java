/*
 * Runnable that, each time it runs, writes one debug entry through LogHelper with a tag and
 * message built by StringDecoder.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * Writes a debug log entry.
 */
class DebugLogTask implements Runnable {

    @Override
    public void run() {
        LogHelper.logDebug(StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) -19, new byte[] {}),
                StringDecoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -19));
    }
}
