package ralriMex.cuPopDatabase.resSt;

public class AdStep {
    public String name;
    public ZeroValueFunction function;
    public StepHandler handler;
}
