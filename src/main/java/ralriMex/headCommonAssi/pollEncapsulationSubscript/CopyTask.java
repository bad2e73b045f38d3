package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import ralriMex.coCan.direCover.lifecycle.LifecycleDispatcher;
import ralriMex.coCan.direCover.placementStl.AnalyticsManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

/**
 * Reports an event and its label ({@link ReportingFacade#copyEvent}) to tracking and to the
 * lifecycle dispatcher. Each step is attempted on its own; failures are logged.
 */
class CopyTask implements Runnable {

    final String eventId;
    final String label;

    CopyTask(String eventId, String label) {
        this.eventId = eventId;
        this.label = label;
    }

    @Override
    public void run() {
        try {
            AnalyticsManager.trackStatic(eventId, label);
        } catch (final Exception e) {
            LogHelper.logWarn(ReportingFacade.class.getSimpleName(), e.getMessage());
        }
        LifecycleDispatcher.onPairEvent(eventId, label);
    }
}
