/*
 * Receives the result of a purchases query and moves the purchase list onto the host activity's UI
 * thread through PurchaseListUiTask, so that handling runs on the main thread rather than the
 * billing callback's thread.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import quataRel.documentAssFlash.editorUi.HostActivity;

import java.util.List;

class PurchaseQueryListener implements PurchasesResponseListener {
    final HostActivity hostActivity;

    PurchaseQueryListener(HostActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        hostActivity.runOnUiThread(new PurchaseListUiTask(this, purchases));
    }
}
