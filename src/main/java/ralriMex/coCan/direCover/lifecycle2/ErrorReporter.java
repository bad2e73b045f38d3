/*
 * Static hook that receives a Throwable to report through logException.
 */
package ralriMex.coCan.direCover.lifecycle2;

public class ErrorReporter {

    public static final String emptyString = "";

    public static void logException(Throwable throwable) {
    }

}
