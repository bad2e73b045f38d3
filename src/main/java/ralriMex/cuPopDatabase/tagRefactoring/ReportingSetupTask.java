/*
 * Decides at run time whether ReportingFacade reporting is on for the activity. It first sends one
 * analytics event with the application context, then looks for the log file at LogHelper's path.
 * With no file, reporting is enabled; with a file, it is enabled only when AppSettings reports a
 * check today, and disabled otherwise. Each outcome is logged, and any Throwable is caught, logged
 * and sent as an event with its message, so run never throws to its caller.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

import java.io.File;

import ralriMex.coCan.direCover.AppSettings;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

class ReportingSetupTask implements Runnable {
    final MainActivity activity;
    ReportingSetupTask(MainActivity activity1) { this.activity = activity1; }

    @Override
    public void run() {
        try {
            AnalyticsManager.getInstance().trackEventWithContext(this.activity.getApplicationContext(), ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64), ValueDecoder.decodeWithSeed((byte) 64, new byte[]{}, new byte[]{}));

            File logFile = new File(LogHelper.getLogFilePath(this.activity));

            // A missing log file enables reporting without consulting AppSettings at all.
            if (!logFile.exists()) {
                LogHelper.logError(ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64), ValueDecoder.decodeWithSeed((byte) 64, new byte[]{}, new byte[]{}));
                ReportingFacade.setEnabled(this.activity, true);
                LogHelper.logError(ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64), ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64));
            } else {
                LogHelper.logError(ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64), ValueDecoder.decodeWithSeed((byte) 64, new byte[]{}, new byte[]{}));

                // Only reached when the log file exists; this flag alone then picks between
                // enabling and disabling.
                boolean checkedToday = AppSettings.isCheckedToday();

                if (checkedToday) {
                    ReportingFacade.setEnabled(this.activity, true);
                    LogHelper.logError(ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64), ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64));
                } else {
                    ReportingFacade.setEnabled(this.activity, false);
                    LogHelper.logError(ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}));
                }
            }
        } catch (Throwable e) {
            // Throwable is caught, not just Exception, so errors end here too; a null message is
            // appended as the text "null".
            LogHelper.logWarn(ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64), ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64) + e.getMessage());
            ReportingFacade.sendEvent(ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}) + e.getMessage());
        }
    }
}
