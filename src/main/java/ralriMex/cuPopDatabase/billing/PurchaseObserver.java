/*
 * Base observer with empty defaults for every billing event, so a subclass overrides only the
 * callbacks it needs. The listener classes in this package loop over the registered observers and
 * call these methods, and they decide whether to consume or acknowledge a purchase by asking the
 * two boolean hooks.
 */
package ralriMex.cuPopDatabase.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class PurchaseObserver {

    /**
     * Listeners call equals on this field to work out the current flag, so it must be non-null
     * before any callback is delivered.
     */
    public String activityName = null;

    public void onStateChanged(@NonNull SkuType what, boolean current) {}

    public void onError(@NonNull SkuType what, BillingResult result, boolean current, String sku) {}

    public void onSkuDetailsLoaded(@NonNull String sku, @NonNull List<SkuDetails> skuDetailsList, boolean current) {}

    public void onPurchase(Purchase purchase) {}

    public void onConsumed(Purchase purchase, @NonNull String purchaseToken, boolean current) {}

    public void onAcknowledged(Purchase purchase, boolean current) {}

    public void onPurchaseHistory(@NonNull List<PurchaseHistoryRecord> records) {}

    public void onDisconnected() {}

    /**
     * By default every purchase is consumed; override to return false for a purchase that should
     * stay unconsumed.
     */
    public boolean shouldConsume(@NonNull Purchase purchase, boolean current) {
        return true;
    }

    /**
     * By default no purchase is acknowledged, whatever its type.
     */
    public boolean shouldAcknowledge(@NonNull String type, @NonNull Purchase purchase, boolean current) {
        return false;
    }

    public void onConnected(boolean current) {}

}
