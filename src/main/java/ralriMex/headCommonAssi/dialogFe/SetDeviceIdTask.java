/*
 * Passes one device id to ReportHub.setDeviceId when run, logging the value under deTaskCo's tag
 * before the setter is called.
 */
package ralriMex.headCommonAssi.dialogFe;

import build.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.report.ReportHub;

class SetDeviceIdTask implements Runnable {

    final String value;

    SetDeviceIdTask(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        LogHelper.logDebug(deTaskCo.logTag, StringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 33, new byte[]{}) + value);

        ReportHub.setDeviceId(value);
    }
}
