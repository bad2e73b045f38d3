package ralriMex.cuPopDatabase.billing;

import build.StringDecoder;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    private Purchase purchase;

    private String sku;

    final ProductStore manager;

    public AcknowledgeListener(ProductStore manager, String sku, Purchase purchase) {
        this.manager = manager;
        this.sku = sku;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                l.onAcknowledged(purchase, l.sku.equals(this.sku));
            }
        } else {
            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                if (purchase.getProducts().size() > 0) {
                    l.onError(SkuType.ACKNOWLEDGE, billingResult, l.sku.equals(this.sku), this.manager.getSkuType(purchase.getProducts().get(0)));
                } else {
                    l.onError(SkuType.ACKNOWLEDGE, billingResult, l.sku.equals(this.sku), "");
                }
            }

            if (ProductStore.debugLogging) {
                ProductStore.logDebug(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xe7, new byte[]{}) + billingResult.getResponseCode() + StringDecoder.decodeWithSeed((byte)0xe7, new byte[]{}, new byte[]{}) +  billingResult.getDebugMessage());
            }
        }
    }
}
