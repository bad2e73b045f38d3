package ralriMex.cuPopDatabase.billing;

import build.StringDecoder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class SkuDetailsListener implements SkuDetailsResponseListener {

    private String sku;
    private String type;

    final ProductStore manager;

    public SkuDetailsListener(ProductStore manager, String sku, String type) {
        this.manager = manager;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}) + billingResult.getDebugMessage());
            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}) + skuDetailsList.size());

            for (SkuDetails skuDetail : skuDetailsList) {
                LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)0xfe) + skuDetail.getSku());
            }

            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                l.onSkuDetailsLoaded(this.sku, skuDetailsList, l.sku.equals(this.type));
            }

        } else {
            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                l.onError(SkuType.SKU_DETAILS, billingResult, l.sku.equals(this.type), this.sku);
            }

            if (ProductStore.debugLogging) {
                ProductStore.logDebug(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)0xfe) + billingResult.getResponseCode() + StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0xfe, new byte[]{}) +  billingResult.getDebugMessage());
            }
        }
    }
}
