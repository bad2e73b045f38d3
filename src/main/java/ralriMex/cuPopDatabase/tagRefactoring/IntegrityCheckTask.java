/*
 * Runnable that runs PurchaseFlow.inlineRobustness() between two decoded debug lines under
 * PurchaseFlow's tag, so the log marks where the call starts and ends.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import codec.AppCodec;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class IntegrityCheckTask implements Runnable {
    @Override
    public void run() {
        LogHelper.logDebug(PurchaseFlow.getTag(), AppCodec.decodeWithSeed((byte) -88, new byte[]{}, new byte[]{}));
        PurchaseFlow.inlineRobustness();
        LogHelper.logDebug(PurchaseFlow.getTag(), AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88));
    }
}
