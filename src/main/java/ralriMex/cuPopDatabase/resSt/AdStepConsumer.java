package ralriMex.cuPopDatabase.resSt;

/** {@link StepHandler} under the name some handlers use. */
public abstract class AdStepConsumer extends StepHandler {
}
