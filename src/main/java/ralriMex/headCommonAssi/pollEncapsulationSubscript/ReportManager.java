package ralriMex.headCommonAssi.pollEncapsulationSubscript;

/** {@link ReportingFacade} under the name some callers use; {@code reportEvent} is its {@code sendEvent}. */
public class ReportManager extends ReportingFacade {
    public static void reportEvent(String eventId, String label) {
        sendEvent(eventId, label);
    }
}
