package ralriMex.cuPopDatabase.resSt;

/** {@link RetryTask} (the scheduled show's periodic retry) under the name StartupGate posts. */
class SessionRefreshTask extends RetryTask {
    SessionRefreshTask(StartupGate gate, long delayMillis, long intervalMillis) {
        super(gate, delayMillis, intervalMillis);
    }
}
