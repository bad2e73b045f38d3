/*
 * Sku details listener that captures a sku list, the int field RIxSzvgVK, a purchase list, a
 * transaction event manager and a purchase bridge. When sku details arrive, it hands all five
 * values, plus the billing result and the details list, to the static M2bKYjvjyC method on
 * TransactionEventManager$onPurchasesReceived$1. The listener does nothing else on callback.
 */
package com.unity3d.ads.core.data.manager;

import com.unity3d.services.store.gpbl.bridges.BillingResultBridge;
import com.unity3d.services.store.gpbl.bridges.PurchaseBridge;
import com.unity3d.services.store.gpbl.listeners.SkuDetailsResponseListener;

import java.util.List;

public final class RIxSzvgVK implements SkuDetailsResponseListener {
    public final List skuList;
    public final int RIxSzvgVK;
    public final List purchases;
    public final TransactionEventManager transactionEventManager;
    public final PurchaseBridge purchaseBridge;

    /**
     * Stores each argument unchanged; no argument is checked for null here.
     */
    public RIxSzvgVK(List skuList, int i, List purchases, TransactionEventManager transactionEventManager, PurchaseBridge purchaseBridge) {
        this.skuList = skuList;
        this.RIxSzvgVK = i;
        this.purchases = purchases;
        this.transactionEventManager = transactionEventManager;
        this.purchaseBridge = purchaseBridge;
    }

    @Override
    public final void onSkuDetailsUpdated(BillingResultBridge billingResultBridge, List skuDetailInfos) {
        // The five captured values go first, in constructor order, followed by the two callback
        // arguments, so the handler's parameter order has to stay in step with this call.
        TransactionEventManager$onPurchasesReceived$1.M2bKYjvjyC(skuList, RIxSzvgVK, purchases, transactionEventManager, purchaseBridge,
                billingResultBridge, skuDetailInfos);
    }
}
