/*
 * Receives SKU detail results for one SKU type asked for by one activity and passes them to every
 * observer in ProductStore.purchaseListeners. On success, it logs the debug message, the count and
 * each SKU through LogHelper, then calls onSkuDetailsLoaded. A failed code or a null list becomes
 * a SKU_DETAILS error that carries the SKU type, plus a debug log line when debug logging is
 * enabled.
 */
package ralriMex.cuPopDatabase.billing;

import build.StringDecoder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class SkuDetailsListener implements SkuDetailsResponseListener {

    private String skuType;
    private String caller;

    final ProductStore manager;

    public SkuDetailsListener(ProductStore manager, String skuType, String caller) {
        this.manager = manager;
        this.skuType = skuType;
        this.caller = caller;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // An OK code with a null list takes the error path, so observers never get a null list; an
        // empty list with OK is still delivered as loaded.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            // These warnings are written on every success, whatever ProductStore.debugLogging is
            // set to, unlike the failure path below.
            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}) + billingResult.getDebugMessage());
            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}) + skuDetailsList.size());

            for (SkuDetails skuDetail : skuDetailsList) {
                LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)0xfe) + skuDetail.getSku());
            }

            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                // skuType is the string given at construction, not read from the details, so each
                // instance reports every result under that one type.
                l.onSkuDetailsLoaded(this.skuType, skuDetailsList, l.activityName.equals(this.caller));
            }

        } else {
            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                l.onError(SkuType.SKU_DETAILS, billingResult, l.activityName.equals(this.caller), this.skuType);
            }

            if (ProductStore.debugLogging) {
                ProductStore.logDebug(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)0xfe) + billingResult.getResponseCode() + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}) +  billingResult.getDebugMessage());
            }
        }
    }
}
