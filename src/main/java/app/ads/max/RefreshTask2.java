package app.ads.max;

class RefreshTask2 implements Runnable {

    final AdLoader owner;

    RefreshTask2(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onClosed();
    }
}
