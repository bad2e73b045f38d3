/*
 * Mutable pair of an ad network name and its ad object.
 */
package ralriMex.coCan.direCover.events;

public class AdImpressionData {
    public String network;
    public Object adObject;
}
