package ralriMex.headCommonAssi.pollEncapsulationSubscript;

/** {@link ReportingFacade} under the name some callers use; {@code prefixReturnBusiness} is its {@code sendEvent}. */
public class AnalyticsReporter extends ReportingFacade {
    public static void prefixReturnBusiness(String eventId, String label) {
        sendEvent(eventId, label);
    }
}
