package ralriMex.cuPopDatabase.resSt;

/** {@link assoEvaluateBus} under the name some callers use: the same statics. */
public class AdRegistry extends assoEvaluateBus {
}
