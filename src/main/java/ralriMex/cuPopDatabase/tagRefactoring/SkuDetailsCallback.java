/*
 * Every callback path counts PurchaseFlow.latch down exactly once, so a thread waiting on it is
 * released whatever the outcome. skuDetailsPending records whether details were delivered.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

import ralriMex.cuPopDatabase.billing.PurchaseObserver;
import ralriMex.cuPopDatabase.billing.SkuType;

/**
 * The subscription twin of {@link SkuDetailsListener} ({@link PurchaseFlow#loadSubsDetails}):
 * each product's details go to the engine, and the loading latch counts down.
 */
class SkuDetailsCallback extends PurchaseObserver {
    @Override
    public void onSkuDetailsLoaded(@NonNull String skuType, @NonNull List<SkuDetails> list, boolean current) {
        // A null list releases the latch without touching skuDetailsPending, which keeps its
        // earlier value.
        if (list == null) {
            PurchaseFlow.latch.countDown();
            return;
        }
        for (SkuDetails skuDetails : list) {
            PurchaseFlow.postSkuReport(skuDetails);
        }
        // The flag is set before the countdown, so a thread released from await on the latch sees
        // the new value.
        PurchaseFlow.skuDetailsPending = true;
        PurchaseFlow.latch.countDown();
    }

    @Override
    public void onStateChanged(@NonNull SkuType type, boolean current) {
        PurchaseFlow.skuDetailsPending = false;
        PurchaseFlow.latch.countDown();
    }

    @Override
    public void onError(@NonNull SkuType type, BillingResult billingResult, boolean current, String skuType) {
        PurchaseFlow.skuDetailsPending = false;
        // The failing result is kept so the waiter can read it after release.
        PurchaseFlow.lastResult = billingResult;
        PurchaseFlow.latch.countDown();
    }
}
