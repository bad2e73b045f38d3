/*
 * Tracks the billing client's connection for one calling activity. A lost connection calls
 * onDisconnected on every observer and writes a log line. A successful setup calls onConnected,
 * then asks ProductStore to restore subscription and in-app purchases and to query current
 * subscriptions, whose list goes to handlePurchases. A failed setup logs the code and debug
 * message and reports a SETUP error to each observer.
 */
package ralriMex.cuPopDatabase.billing;

import build.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class BillingStateListener implements BillingClientStateListener {

    final ProductStore manager;
    final String caller;

    BillingStateListener(ProductStore manager, String caller) {
        this.manager = manager;
        this.caller = caller;
    }

    @Override
    public void onBillingServiceDisconnected() {
        for (PurchaseObserver l : ProductStore.purchaseListeners) {
            l.onDisconnected();
        }
        ProductStore.logDebug(StringDecoder.decodeWithSeed((byte)0x66, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                l.onConnected(l.activityName.equals(caller));
            }

            // Restoring and querying start only after the OK check, so none of these requests is
            // made when setup failed.
            manager.restoreSubsPurchases(caller);
            manager.restoreInAppPurchasesByName(caller);

            // The anonymous listener captures caller, so the query results are credited to the
            // same activity that opened the connection.
            manager.queryPurchasesSubs(this.caller, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    manager.handlePurchases(caller, StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x5f), list);
                }
            });

        } else {

            ProductStore.logDebug(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x66) + billingResult.getResponseCode());
            ProductStore.logDebug(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x66) + billingResult.getDebugMessage());

            for (PurchaseObserver l : ProductStore.purchaseListeners) {
                // The SKU argument is null because a setup failure is not tied to any product.
                l.onError(SkuType.SETUP, billingResult, l.activityName.equals(caller), null);
            }
        }
    }
}
