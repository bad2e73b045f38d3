package ralriMex.cuPopDatabase.resSt;

/** {@link runtimeSource} under the name some callers use: the same statics. */
public class AdReporter extends runtimeSource {
}
