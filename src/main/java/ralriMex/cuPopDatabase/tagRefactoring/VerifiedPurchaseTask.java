/*
 * Saves a verified purchase's JSON, then hands that JSON to PurchaseFlow.funcAtomicMutable. The
 * call also carries the signature, first product id, order id and developer payload. A purchase
 * with no products is skipped entirely.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

import com.android.billingclient.api.Purchase;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class VerifiedPurchaseTask implements Runnable {
    final Purchase purchase;
    final String purchaseJson;
    VerifiedPurchaseTask(Purchase p, String t) { this.purchase = p; this.purchaseJson = t; }

    @Override
    public void run() {
        // Only the first product is used, and this check keeps get(0) from throwing on an empty
        // list.
        if (purchase.getProducts().size() > 0) {
            LogHelper.logWarn(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}) + purchase.getProducts().get(0));
            LogHelper.logWarn(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}) + this.purchaseJson);
            String signature = purchase.getSignature();
            String productId = purchase.getProducts().get(0);
            String orderId = purchase.getOrderId();
            String developerPayload = purchase.getDeveloperPayload();
            // The JSON is stored before the engine call, so it is kept even if that call throws.
            ProductStore.storeValue(this.purchaseJson);
            PurchaseFlow.funcAtomicMutable(this.purchaseJson, signature, productId, orderId, developerPayload);
        }
    }
}
