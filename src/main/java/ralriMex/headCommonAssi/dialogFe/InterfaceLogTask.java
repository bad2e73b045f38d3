package ralriMex.headCommonAssi.dialogFe;

import build.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.report.ReportHub;

class InterfaceLogTask implements Runnable {

    final String message;

    InterfaceLogTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        LogHelper.logDebug(deTaskCo.logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 33, new byte[]{}) + message);

        ReportHub.setAccountId(message);
    }
}
