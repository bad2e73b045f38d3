/*
 * Acts on a billing purchase according to its state. A purchased one goes to PurchaseFlow, then a
 * ClearPurchaseTask is queued on the handler's activity UI thread. A pending one is reported with
 * its order ID and product ID, noted in the shared log and forwarded as progress. Any other state
 * does nothing.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

import com.android.billingclient.api.Purchase;

import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

class PurchaseStateTask implements Runnable {
    final BillingEventHandler handler;
    final Purchase purchase;
    final String productId;
    /**
     * The caller owns this buffer; only the pending branch appends to it.
     */
    final StringBuffer log;

    PurchaseStateTask(BillingEventHandler handler1, Purchase purchase1,
                      String productId1, StringBuffer log1) {
        super();
        handler = handler1;
        purchase = purchase1;
        productId = productId1;
        log = log1;
    }

    @Override
    public void run() {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            PurchaseFlow.postPurchaseTask(purchase);
            // The cleanup task reads this task's purchase field and runs on the UI thread.
            handler.activity.runOnUiThread(new ClearPurchaseTask(this));
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            ReportingFacade.sendEvent(ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101), purchase.getOrderId());
            ReportingFacade.sendEvent(ValueDecoder.decodeWithSeed((byte) -101, new byte[]{}, new byte[]{}), productId);
            log.append(ValueDecoder.decodeWithSeed((byte) -101, new byte[]{}, new byte[]{}));
            PurchaseFlow.postProgress(purchase.getPurchaseState(), ValueDecoder.decodeWithSeed((byte) -101, new byte[]{}, new byte[]{}));
        }
    }
}
