package ralriMex.coCan.direCover;

/** {@link instPlatform} under the name some callers use: the same statics. */
public class SplashPlatform extends instPlatform {
}
