package ralriMex.headCommonAssi.pollEncapsulationSubscript;

/** {@link ReportingFacade} under the name some callers use; {@code report} is its {@code sendEvent}. */
public class SessionReporter extends ReportingFacade {
    public static void report(String eventId, String label) {
        sendEvent(eventId, label);
    }
}
