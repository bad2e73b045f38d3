package ralriMex.coCan.direCover.events;

public class AttributionData {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
}
