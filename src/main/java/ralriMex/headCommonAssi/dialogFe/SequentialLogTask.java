package ralriMex.headCommonAssi.dialogFe;

import build.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.report.ReportHub;

class SequentialLogTask implements Runnable {

    final String message;

    SequentialLogTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        LogHelper.logDebug(deTaskCo.logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 33, new byte[]{}) + message);

        ReportHub.setDeviceId(message);
    }
}
