package ralriMex.cuPopDatabase.resSt;

/** {@link AdStep} under the name conMult's auction builder uses. */
public class PendingRequest extends AdStep {
}
