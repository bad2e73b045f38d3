/*
 * Forwards each report's source, code and message to deTaskCo.immutableAudio, inside a task that
 * deTaskCo.runIfActive decides whether to run.
 */
package ralriMex.headCommonAssi.dialogFe;

import app.report.ReportListener;

class ReportForwarder implements ReportListener {
    @Override
    public void onReport(String source, Integer code, String message) {
        deTaskCo.runIfActive(new Runnable() {
            @Override
            public void run() {
                deTaskCo.immutableAudio(source, code, message);
            }
        });
    }
}
