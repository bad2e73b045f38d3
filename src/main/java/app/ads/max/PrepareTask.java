package app.ads.max;

class PrepareTask implements Runnable {

    final AdLoader owner;

    PrepareTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scheduleNextLoad();
    }
}
