/*
 * Mutable holder for one revenue record: currency, amount, ad details and receipt.
 */
package ralriMex.coCan.direCover.events;

public class RevenueEvent {
    public String currency;
    public double revenue;
    public String adType;
    public String adUnitId;
    public String adNetwork;
    public String receipt;
}
