package ralriMex.headCommonAssi.dialogFe;

import build.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.report.ReportHub;

class ContainmentLogTask implements Runnable {

    final String message;

    ContainmentLogTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        ReportHub.setBaseUrl(message);

        LogHelper.logDebug(deTaskCo.logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 32) + message);

    }
}
