/*
 * Runnable that holds one SkuDetails. When run, it passes the SKU id, price, title and description
 * to PurchaseFlow.operationPoDatabase in that order.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import com.android.billingclient.api.SkuDetails;

class SkuReportTask implements Runnable {
    final SkuDetails details;

    SkuReportTask(SkuDetails details1) {
        details = details1;
    }

    @Override
    public void run() {
        PurchaseFlow.operationPoDatabase(details.getSku(),
                details.getPrice(), details.getTitle(), details.getDescription());
    }
}
