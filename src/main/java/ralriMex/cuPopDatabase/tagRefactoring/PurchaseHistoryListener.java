package ralriMex.cuPopDatabase.tagRefactoring;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

/**
 * The subscription history asked for by {@link PurchaseFlow#postRestoreTask}: each record goes to
 * the engine; a failed query is reported as a status.
 */
class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
    @Override
    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, List<PurchaseHistoryRecord> records) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && records != null) {
            for (PurchaseHistoryRecord record : records) {
                PurchaseFlow.postPurchaseRecordTask(record);
            }
        } else {
            PurchaseFlow.postStatus(billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }
}
