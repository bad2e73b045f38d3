/*
 * Integer download states: idle 0, running 1, succeeded 2, failed 3.
 */
package ralriMex.coCan.direCover.coenxhlwu.download;

public class StateCodes {
    public static final int STATE_IDLE = 0;
    public static final int STATE_FAILED = 3;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_SUCCEEDED = 2;
}
