/*
 * Receives the result of acknowledging one purchase and passes it to every observer in
 * ProductStore.purchaseListeners. An OK code calls onAcknowledged on each observer. Any other code
 * calls onError tagged ACKNOWLEDGE on each observer, and a debug line is logged when debug logging
 * is enabled.
 */
package ralriMex.cuPopDatabase.billing;

import build.StringDecoder;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    private Purchase purchase;

    private String caller;

    final ProductStore manager;

    public AcknowledgeListener(ProductStore manager, String caller, Purchase purchase) {
        this.manager = manager;
        this.caller = caller;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                // The boolean is true only for observers whose activityName equals the caller that
                // started the acknowledgement.
                l.onAcknowledged(purchase, l.activityName.equals(this.caller));
            }
        } else {
            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                // The SKU type comes from the first product alone; a purchase that lists no
                // products reports an empty string as its type.
                if (purchase.getProducts().size() > 0) {
                    l.onError(SkuType.ACKNOWLEDGE, billingResult, l.activityName.equals(this.caller), this.manager.getSkuType(purchase.getProducts().get(0)));
                } else {
                    l.onError(SkuType.ACKNOWLEDGE, billingResult, l.activityName.equals(this.caller), "");
                }
            }

            if (ProductStore.debugLogging) {
                ProductStore.logDebug(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xe7, new byte[]{}) + billingResult.getResponseCode() + StringDecoder.decodeWithSeed((byte)0xe7, new byte[]{}, new byte[]{}) +  billingResult.getDebugMessage());
            }
        }
    }
}
