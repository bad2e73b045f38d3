package ralriMex.coCan.direCover.constants;

/** {@link RemoteConfig} under the name some callers use: the same statics. */
public class NetworkCheck extends RemoteConfig {
}
