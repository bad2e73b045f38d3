package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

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
        LogHelper.logDebug(PurchaseFlow.getLogTag(), ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88) + message);
        PurchaseFlow.handleError(code, message);
    }
}
