package ralriMex.cuPopDatabase.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class PurchaseHistoryHandler implements PurchaseHistoryResponseListener {

    private String tag;
    final ProductStore manager;

    public PurchaseHistoryHandler(ProductStore manager, String tag) {
        this.manager= manager;
        this.tag= tag;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult,
                                          List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
            for (PurchaseObserver purchaseObserver : ProductStore.purchaseListeners)
                purchaseObserver.onPurchaseHistory(purchaseHistoryRecordList);
        } else {
            for (PurchaseObserver purchaseObserver : ProductStore.purchaseListeners)
                purchaseObserver.onError(SkuType.PURCHASE_HISTORY, billingResult,
                        purchaseObserver.sku.equals(tag), null);
        }
    }

}
