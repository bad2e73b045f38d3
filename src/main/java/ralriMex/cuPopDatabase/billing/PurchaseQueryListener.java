/*
 * Handles the purchase list from a query started by an activity. The whole list first goes to
 * ProductStore.handlePurchases under a decoded type label, and then matching purchases are
 * consumed. The lists skus and tokens are read side by side, so the token at an index belongs to
 * the SKU at the same index.
 */
package ralriMex.cuPopDatabase.billing;

import build.StringDecoder;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class PurchaseQueryListener implements PurchasesResponseListener {

    final ProductStore manager;
    final Activity activity;
    final List skus;
    final List tokens;

    PurchaseQueryListener(ProductStore manager, Activity activity, List skus, List tokens) {
        this.manager = manager;
        this.activity = activity;
        this.skus = skus;
        this.tokens = tokens;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        manager.handlePurchases(manager.getActivityName(activity), StringDecoder.decodeWithSeed((byte) 0x6b, new byte[]{}, new byte[]{}), list);

        if (list != null) {
            for (Purchase purchase : list) {
                if (purchase.getProducts().size() > 0) {
                    // Only the first product is matched. For example, skus [a, b] with tokens [t1]
                    // gives token t1 for a and null for b, while a purchase whose product is not
                    // in skus is not consumed.
                    int index = skus.indexOf(purchase.getProducts().get(0));
                    if (index != -1) {
                        if (tokens != null && index < tokens.size()) {
                            manager.consumeWithToken(activity, purchase, (String) tokens.get(index));
                        } else {
                            manager.consumeWithToken(activity, purchase, null);
                        }
                    }
                } else {
                    // A purchase that lists no products is still consumed, with no token, rather
                    // than skipped.
                    manager.consumeWithToken(activity, purchase, null);
                }
            }
        }
    }
}
