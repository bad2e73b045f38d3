package ralriMex.cuPopDatabase.resSt;

/** {@link ZeroValueFunction} under the name some scorers use. */
public abstract class ValueFunction extends ZeroValueFunction {
}
