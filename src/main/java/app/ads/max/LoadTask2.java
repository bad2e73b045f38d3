package app.ads.max;

class LoadTask2 implements Runnable {

    final AdLoader owner;

    LoadTask2(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
        owner.requestLoad();
    }
}
