package ralriMex.headCommonAssi.dialogFe;

import build.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.report.ReportHub;

class EquiBuildLogTask implements Runnable {

    final String message;

    EquiBuildLogTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        ReportHub.setCustomPath(message);

        LogHelper.logDebug(deTaskCo.logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 32) + message);
    }
}
