/*
 * Mutable holder for attribution, installation and customer user identifier strings.
 */
package ralriMex.coCan.direCover.events;

public class AttributionData {
    public String attribution;
    public String installationId;
    public String customerUserId;
}
