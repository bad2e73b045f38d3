/*
 * Reacts to purchase updates from the billing client. On an OK result, each purchase is checked
 * against a token map kept by the store. Tokens mapped to the compared value are only logged.
 * PURCHASED purchases seen from the current observer are consumed or acknowledged according to
 * their SKU type. PENDING purchases are written into the map and saved. Any other result is logged
 * and reported to every observer as an update error. callerTag has to be set before an update
 * arrives, because it decides which observer counts as current.
 */
package ralriMex.cuPopDatabase.billing;

import strings.StringDecoder;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;
import java.util.Map;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class PurchasesUpdateHandler implements PurchasesUpdatedListener {

    final ProductStore manager;
    /**
     * Compared with each observer's activityName; if it is null, equals returns false for every
     * observer, so no purchase is consumed or acknowledged, though pending ones are still
     * recorded.
     */
    public String callerTag;

    PurchasesUpdateHandler(ProductStore manager) {
        this.manager= manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        ProductStore.logDebug(StringDecoder.decodeWithSeed((byte) 0x15, new byte[0], new byte[0]) + billingResult.getResponseCode() + billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                for (PurchaseObserver purchaseObserver : ProductStore.purchaseListeners) {
                    // The map is reloaded on each observer pass, so a token written during an
                    // earlier pass for the same purchase is visible to later passes.
                    Map<String, String> purchaseTokensMap = ProductStore.loadPurchaseMap();
                    if (StringDecoder.decodeWithSeed((byte) 0x15, new byte[0], new byte[0]).equals(purchaseTokensMap.get(purchase.getPurchaseToken())))
                        ProductStore.logDebug(StringDecoder.decodeWithSeed((byte) 0x15, new byte[0], new byte[0]) + purchase.getSkus().toString());
                    else {
                        boolean isCurrent= purchaseObserver.activityName.equals(callerTag);
                        // Every observer is asked before the state checks run, but the answer
                        // matters only for the current observer and only in the first SKU-type
                        // branch.
                        boolean shouldConsumeOverride= purchaseObserver.shouldConsume(purchase, isCurrent);
                        // Purchases with no SKUs are skipped here, and the type is looked up from
                        // the first product alone.
                        if ((isCurrent) && (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) && purchase.getSkus().size() > 0) {
                            String skuType = manager.getSkuType(purchase.getProducts().get(0));
                            ProductStore.logDebug(StringDecoder.decodeWithSeed((byte) 0x15, new byte[0], new byte[0]) + purchase.getProducts().toString() + StringDecoder.decodeWithSeed((byte) 0x15, new byte[0], new byte[0]) + skuType);
                            // With auto-consume on, nothing more is done here
                            if (ProductStore.autoConsume);
                            else if (StringDecoder.decodeWithSeedAndKey(new byte[0], (byte) 0x15, new byte[0]).equals(skuType)) {
                                // In this type, the observer's answer decides the outcome: the
                                // purchase is consumed if it says yes. Acknowledgement happens
                                // only when consumption is declined, autoAcknowledge is on, and
                                // the purchase is not yet acknowledged.
                                if (shouldConsumeOverride) {
                                    ProductStore.logDebug(StringDecoder.decodeWithSeedAndKey(new byte[0], (byte) 0x15, new byte[0]));
                                    manager.consumePurchase(callerTag, purchase);
                                } else if (ProductStore.autoAcknowledge)
                                    if (!purchase.isAcknowledged()) {
                                        ProductStore.logDebug(StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte) 0x15) + skuType);
                                        manager.acknowledgeInternal(callerTag, purchase);
                                    }
                            } else if (StringDecoder.decodeWithSeed((byte) 0x15, new byte[0], new byte[0]).equals(skuType)) {
                                if (ProductStore.autoAcknowledge)
                                    if (!purchase.isAcknowledged()) {
                                        ProductStore.logDebug(StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte) 0x15) + skuType);
                                        manager.acknowledgeInternal(callerTag, purchase);
                                    }
                            }

                        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                            Map<String, String> pendingTokensMap = ProductStore.loadPurchaseMap();
                            pendingTokensMap.put(purchase.getPurchaseToken(), StringDecoder.decodeWithSeed((byte) 0x15, new byte[0], new byte[0]));
                            ProductStore.saveStoredMap(pendingTokensMap);
                            LogHelper.logWarn(StringDecoder.decodeWithSeed((byte) 0x15, new byte[0], new byte[0]), StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte) 0x15) + purchase.getSkus().toString());
                            ProductStore.logDebug(StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte) 0x15) + purchase.getSkus().toString());
                        }
                    }
                }
            }
        } else {
            // Unlike the log at the top, this one is written only when debugLogging is set.
            if (ProductStore.debugLogging) ProductStore.logDebug(StringDecoder.decodeWithSeedAndKey(new byte[0], (byte) 0x15, new byte[0]) + billingResult.getResponseCode() + StringDecoder.decodeWithSeed((byte) 0x15, new byte[0], new byte[0]) + billingResult.getDebugMessage());
            for (PurchaseObserver purchaseObserver : ProductStore.purchaseListeners) {
                purchaseObserver.onError(SkuType.PURCHASE_UPDATE, billingResult,
                        purchaseObserver.activityName.equals(callerTag), null);
            }
        }
    }

}
