package com.unity3d.ads.core.data.manager;

import com.unity3d.services.store.gpbl.bridges.BillingResultBridge;
import com.unity3d.services.store.gpbl.bridges.PurchaseBridge;
import com.unity3d.services.store.gpbl.listeners.SkuDetailsResponseListener;

import java.util.List;

public final class RIxSzvgVK implements SkuDetailsResponseListener {
    public final List M2bKYjvjyC;
    public final int RIxSzvgVK;
    public final List PrisaTra;
    public final TransactionEventManager Pne3TwVPVi;
    public final PurchaseBridge sr9;

    public RIxSzvgVK(List skuList, int i, List purchases, TransactionEventManager transactionEventManager, PurchaseBridge purchaseBridge) {
        this.M2bKYjvjyC = skuList;
        this.RIxSzvgVK = i;
        this.PrisaTra = purchases;
        this.Pne3TwVPVi = transactionEventManager;
        this.sr9 = purchaseBridge;
    }

    @Override
    public final void onSkuDetailsUpdated(BillingResultBridge billingResultBridge, List skuDetailInfos) {
        TransactionEventManager$onPurchasesReceived$1.M2bKYjvjyC(M2bKYjvjyC, RIxSzvgVK, PrisaTra, Pne3TwVPVi, sr9,
                billingResultBridge, skuDetailInfos);
    }
}
