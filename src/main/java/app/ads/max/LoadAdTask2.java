package app.ads.max;

class LoadAdTask2 implements Runnable {

    final AdLoader owner;

    LoadAdTask2(AdLoader loader) {
        owner = loader;
    }

    @Override
    public void run() {
    	owner.recordFailure(owner.getRequestKey());
        owner.onClose2();
    }
}
