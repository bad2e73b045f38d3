package ralriMex.coCan.direCover;

/**
 * {@link instPlatform} under the name some callers in this package use: the same statics.
 */
public class SplashManager extends instPlatform {
}
