package ralriMex.coCan.direCover.coenxhlwu.download;

/**
 * The codes a {@link DownloadRunnable} hands to its listener's {@code onFailure}: the request could not be
 * built ({@link #CACHE_MEMORY}), the server answered with an error ({@link #HTTP_FAILURE}), or reading the
 * answer or writing the file failed ({@link #CACHE_NONE}); the first two share their values with {@link CacheMode}.
 */
public class DownloadError extends CacheMode {
    public static int HTTP_FAILURE = 3;
}
