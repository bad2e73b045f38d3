/*
 * Receives the result of an SKU details query and opens the purchase screen for the first SKU
 * returned. If that SKU matches the first SKU of the held purchase, a plain purchase flow is
 * built. Otherwise the flow replaces the held subscription through its purchase token, with
 * immediate time proration. The flow is launched on the stored activity through the store's static
 * billing client.
 */
package ralriMex.cuPopDatabase.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class BillingFlowLauncher implements SkuDetailsResponseListener {
    final ProductStore productStore;
    final Purchase oldPurchase;
    final Activity activity;

    BillingFlowLauncher(ProductStore productStore, Purchase oldPurchase, Activity activity) {
        this.productStore = productStore;
        this.oldPurchase = oldPurchase;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Only the list is checked, not the response code, so a null or empty list launches
        // nothing and reports nothing to anyone.
        if (skuDetailsList!= null && !skuDetailsList.isEmpty()) {
            BillingFlowParams billingFlowParams;
            // Same SKU: plain purchase; otherwise replace the old subscription
            if (oldPurchase.getSkus().size()>0 && skuDetailsList.get(0).getSku().equals(oldPurchase.getSkus().get(0)))
                billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(0))
                        .build();
            else billingFlowParams = BillingFlowParams.newBuilder()
                    .setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                    .setOldSkuPurchaseToken(oldPurchase.getPurchaseToken())
                                    .setReplaceSkusProrationMode(
                                            BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                                    .build())
                    .setSkuDetails(skuDetailsList.get(0))
                    .build();

            ProductStore.billingClient.launchBillingFlow(activity, billingFlowParams);
        }
    }
}
