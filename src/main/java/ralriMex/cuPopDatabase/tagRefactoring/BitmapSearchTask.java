package ralriMex.cuPopDatabase.tagRefactoring;

class BitmapSearchTask implements Runnable {
    final BillingEventHandler eventHandler;

    BitmapSearchTask(BillingEventHandler handler) {
        this.eventHandler = handler;
    }

    @Override
    public void run() {
        PurchaseFlow.bitmapBraceSearch();
    }
}
