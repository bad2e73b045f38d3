/*
 * Logs a debug line under PurchaseFlow's tag, then calls PurchaseFlow.mostInvConstructor; the task
 * holds no state of its own.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ConstructorResetTask implements Runnable {
    @Override
    public void run() {
        LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte) -88, new byte[]{}, new byte[]{}));
        PurchaseFlow.mostInvConstructor();
    }
}
