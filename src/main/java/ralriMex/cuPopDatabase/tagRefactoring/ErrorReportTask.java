/*
 * Carries an error code and message for later handling: run logs the message under PurchaseFlow's
 * tag, then passes both values to PurchaseFlow.reOverhead.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ErrorReportTask implements Runnable {
    final String message;
    final int code;

    ErrorReportTask(String message1, int code1) {
        super();
        message = message1;
        code = code1;
    }

    @Override
    public void run() {
        LogHelper.logDebug(PurchaseFlow.getTag(),
                StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88) + message);
        PurchaseFlow.reOverhead(code, message);
    }
}
