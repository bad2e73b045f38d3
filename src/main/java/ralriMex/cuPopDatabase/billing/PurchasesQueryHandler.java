/*
 * Passes the result of a purchases query straight to the store's handlePurchases, along with the
 * stored activity's name and a decoded string. The billing result is not inspected, so the list is
 * forwarded even when the query failed.
 */
package ralriMex.cuPopDatabase.billing;

import strings.StringDecoder;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class PurchasesQueryHandler implements PurchasesResponseListener {

    final Activity activity;
    final ProductStore manager;

    PurchasesQueryHandler(ProductStore manager, Activity activity) {
        this.manager= manager;
        this.activity= activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                         @NonNull List<Purchase> list) {
        manager.handlePurchases(manager.getActivityName(activity), StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte) 0x66), list);
    }

}
