/*
 * Names three integer cache levels: 0 for none, 1 for memory and 2 for disk.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

public class CacheMode {

        public static int CACHE_NONE = 0;
        public static int CACHE_MEMORY = 1;
        public static int CACHE_DISK = 2;
}
