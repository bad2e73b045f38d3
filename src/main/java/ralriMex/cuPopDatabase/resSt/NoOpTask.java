/*
 * Runnable whose run does nothing, for callers that need a Runnable with no effect.
 */
package ralriMex.cuPopDatabase.resSt;

class NoOpTask implements Runnable {
    @Override
    public void run() {}
}
