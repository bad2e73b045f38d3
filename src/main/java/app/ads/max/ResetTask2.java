package app.ads.max;

class ResetTask2 implements Runnable {

    final AdLoader owner;

    ResetTask2(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onCancel();
    }
}
