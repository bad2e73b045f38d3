package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ErrorReportTask implements Runnable {
    final String message;
    final int code;

    ErrorReportTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogHelper.logDebug(preprocessorIn.getTag(),
                StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88) + message);
        preprocessorIn.reOverhead(code, message);
    }
}
