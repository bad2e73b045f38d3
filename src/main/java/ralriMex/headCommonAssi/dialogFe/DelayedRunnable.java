package ralriMex.headCommonAssi.dialogFe;

class DelayedRunnable implements Runnable {

    final Runnable delegate;

    DelayedRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        if (this.delegate != null) {
            this.delegate.run();
        }
    }
}
