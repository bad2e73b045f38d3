/*
 * Runnable that onConnected posts to the host activity; when run, it calls
 * PurchaseFlow.bitmapBraceSearch() and ignores the handler it holds.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

class BillingConnectedTask implements Runnable {
    final BillingEventHandler eventHandler;

    BillingConnectedTask(BillingEventHandler handler) {
        this.eventHandler = handler;
    }

    @Override
    public void run() {
        PurchaseFlow.bitmapBraceSearch();
    }
}
