/*
 * Handles one billing-library Purchase. When it lists at least one product, the task logs the
 * first product id and the original JSON. It then passes the JSON, signature, first product id,
 * order id and developer payload to PurchaseFlow.funcAtomicMutable.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import com.android.billingclient.api.Purchase;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class PurchaseProcessTask implements Runnable {
    final Purchase purchase;

    PurchaseProcessTask(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public void run() {
        // Only the first product is used, and a purchase with an empty product list is skipped, so
        // get(0) is never called on an empty list.
        if (purchase.getProducts().size() > 0) {
            LogHelper.logError(PurchaseFlow.getTag(),
                    StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}) + purchase.getProducts().get(0));
            String originalJson = purchase.getOriginalJson();
            LogHelper.logError(PurchaseFlow.getTag(),
                    StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}) + originalJson);
            PurchaseFlow.funcAtomicMutable(originalJson, purchase.getSignature(),
                    purchase.getProducts().get(0),
                    purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }
}
