package ralriMex.cuPopDatabase.tagRefactoring;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The owned in-app purchases found by {@link PurchaseFlow#processInAppPurchases}, on the UI
 * thread: each one is verified like a stored purchase; with none, the live source is done and the
 * stored purchase is restored instead.
 */
class PurchaseListUiTask implements Runnable {
    final PurchaseQueryListener listener;
    final List<Purchase> purchases;

    PurchaseListUiTask(PurchaseQueryListener listener, List<Purchase> purchases) {
        this.listener = listener;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        if (purchases == null || purchases.size() == 0) {
            PurchaseFlow.restored = true;
            PurchaseFlow.restorePurchases(listener.hostActivity);
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().size() > 0) {
                PurchaseFlow.verifyPurchase(listener.hostActivity, purchase,
                        purchase.getProducts().get(0), purchase.getOriginalJson());
            }
        }
    }
}
