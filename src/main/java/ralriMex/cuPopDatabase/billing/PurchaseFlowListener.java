/*
 * Connects a SKU details lookup to the purchase screen: when details arrive, it launches the
 * billing flow on the stored activity through the shared ProductStore.billingClient.
 */
package ralriMex.cuPopDatabase.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class PurchaseFlowListener implements SkuDetailsResponseListener {

    final ProductStore manager;
    final Activity activity;

    PurchaseFlowListener(ProductStore manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult,
                                     List<SkuDetails> skuDetailsList) {

        // The response code is not read here; a null or empty list means no flow is launched and
        // no observer is told.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {

            // Only the first details entry is used, so a lookup that returns several SKUs starts a
            // purchase for just one of them.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.get(0))
                    .build();

            ProductStore.billingClient.launchBillingFlow(activity, flowParams);
        }
    }
}
