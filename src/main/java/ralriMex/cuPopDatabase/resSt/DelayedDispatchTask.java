package ralriMex.cuPopDatabase.resSt;

/** The scheduled show's delayed run: the gate checks its preconditions and shows. */
class DelayedDispatchTask implements Runnable {
    final StartupGate gate;
    final long delayMillis;
    final long intervalMillis;

    DelayedDispatchTask(StartupGate gate, long delayMillis, long intervalMillis) {
        this.gate = gate;
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void run() {
        gate.dispatch();
    }
}
