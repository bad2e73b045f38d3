package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import android.app.Activity;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * Sends an event with its label ({@link ReportingFacade#sendEvent}) to tracking, with the activity
 * as context, and to the lifecycle dispatcher. Each step is attempted on its own; failures are logged.
 */
class SendEventTask implements Runnable {

    final Activity activity;
    final String eventId;
    final String label;

    SendEventTask(Activity activity, String eventId, String label) {
        this.activity = activity;
        this.eventId = eventId;
        this.label = label;
    }

    @Override
    public void run() {
        try {
            AnalyticsManager.getInstance().trackEventWithContext(activity, eventId, label);
        } catch (final Exception e) {
            LogHelper.logWarn(ReportingFacade.class.getSimpleName(), e.getMessage());
        }
        LifecycleDispatcher.onNamedEvent(eventId, label);
    }
}
