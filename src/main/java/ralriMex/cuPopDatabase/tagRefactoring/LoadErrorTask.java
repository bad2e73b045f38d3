/*
 * Runnable holding a code and message fixed at construction; when run, it logs a decoded prefix
 * plus the message at debug level under PurchaseFlow's tag, then passes both to
 * PurchaseFlow.implementAss.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import codec.AppCodec;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class LoadErrorTask implements Runnable {
    final String message;
    final int code;

    LoadErrorTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogHelper.logDebug(PurchaseFlow.getTag(), AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88) + message);
        PurchaseFlow.implementAss(code, message);
    }
}
