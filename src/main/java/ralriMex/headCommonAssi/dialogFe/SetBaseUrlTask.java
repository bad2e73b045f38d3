/*
 * Passes one base URL to ReportHub.setBaseUrl when run, logging the value under deTaskCo's tag
 * only after the setter returns.
 */
package ralriMex.headCommonAssi.dialogFe;

import build.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

import app.report.ReportHub;

class SetBaseUrlTask implements Runnable {

    final String value;

    SetBaseUrlTask(String value) {
        this.value = value;
    }

    @Override
    public void run() {
        ReportHub.setBaseUrl(value);

        LogHelper.logDebug(deTaskCo.logTag, StringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 32) + value);

    }
}
