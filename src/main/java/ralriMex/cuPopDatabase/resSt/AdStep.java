package ralriMex.cuPopDatabase.resSt;

public class AdStep {
    public String name;
    public ZeroValueFunction function;
    public StepHandler handler;
    // The same three parts under the names the step builders and the offer selector use.
    public String label;
    public String key;
    public ZeroValueFunction scorer;
    public ZeroValueFunction value;
    public ZeroValueFunction extractor;
    public StepHandler onSelected;
    public StepHandler action;
    public StepHandler consumer;

    /** Gathers the name, scorer and handler, whichever name they were set under, for the selector. */
    void join() {
        label = first(label, key, name);
        scorer = first(scorer, value, extractor, function);
        onSelected = first(onSelected, action, consumer, handler);
    }

    @SafeVarargs
    private static <T> T first(T... values) {
        for (T v : values) {
            if (v != null) {
                return v;
            }
        }
        return null;
    }
}
