/*
 * Forwards the result of a purchase history query to every registered purchase observer. On an OK
 * response with a list, each observer gets the records; otherwise each observer gets an error
 * tagged as purchase history.
 */
package ralriMex.cuPopDatabase.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class PurchaseHistoryHandler implements PurchaseHistoryResponseListener {

    private String caller;
    final ProductStore manager;

    public PurchaseHistoryHandler(ProductStore manager, String caller) {
        this.manager= manager;
        this.caller= caller;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult,
                                          List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
            for (PurchaseObserver purchaseObserver : ProductStore.purchaseListeners)
                purchaseObserver.onPurchaseHistory(purchaseHistoryRecordList);
        } else {
            // Every observer hears of the failure, but the flag is true only for the one whose
            // activity name equals the caller given at construction.
            for (PurchaseObserver purchaseObserver : ProductStore.purchaseListeners)
                purchaseObserver.onError(SkuType.PURCHASE_HISTORY, billingResult,
                        purchaseObserver.activityName.equals(caller), null);
        }
    }

}
