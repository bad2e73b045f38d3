package ralriMex.coCan.direCover.events;

public class RevenueEvent {
    public String currency;
    public double revenue;
    public String adType;
    public String adUnitId;
    public String placement;
    public String receipt;
}
