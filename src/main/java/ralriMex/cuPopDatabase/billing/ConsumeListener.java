/*
 * Receives the result of consuming one purchase and passes it to every observer in
 * ProductStore.purchaseListeners. Each observer also learns whether it belongs to the activity
 * that asked for the consume. Success calls onConsumed with the purchase and token; any other code
 * sends a CONSUME error with no SKU and, when debug logging is on, logs the code and debug
 * message.
 */
package ralriMex.cuPopDatabase.billing;

import build.StringDecoder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

class ConsumeListener implements ConsumeResponseListener {

    private Purchase purchase;

    private String caller;

    final ProductStore manager;

    public ConsumeListener(ProductStore manager, String caller, Purchase purchase) {
        this.manager = manager;
        this.caller = caller;
        this.purchase = purchase;
    }

//    非消耗性商品无法在这里捕获回调，因为没有对其做consume操作
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                // The token passed on is the one from the billing library's callback, not one read
                // from the stored purchase.
                l.onConsumed(purchase, purchaseToken, l.activityName.equals(this.caller));
            }
        } else {
            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                l.onError(SkuType.CONSUME, billingResult, l.activityName.equals(this.caller), null);
            }

            if (ProductStore.debugLogging) {
                ProductStore.logDebug(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x7c) + billingResult.getResponseCode() + StringDecoder.decodeWithSeed((byte)0x7c, new byte[]{}, new byte[]{}) +  billingResult.getDebugMessage());
            }
        }
    }
}
