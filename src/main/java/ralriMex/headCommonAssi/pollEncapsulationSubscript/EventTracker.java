package ralriMex.headCommonAssi.pollEncapsulationSubscript;

/** {@link ReportingFacade} under the name some callers use; {@code trackEvent} is its {@code sendEvent}. */
public class EventTracker extends ReportingFacade {
    public static void trackEvent(String eventId, String label) {
        sendEvent(eventId, label);
    }
}
