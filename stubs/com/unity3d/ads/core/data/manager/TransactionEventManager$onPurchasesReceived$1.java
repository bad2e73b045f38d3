package com.unity3d.ads.core.data.manager;

import com.unity3d.services.store.gpbl.bridges.BillingResultBridge;
import com.unity3d.services.store.gpbl.bridges.PurchaseBridge;

import java.util.List;

/**
 * Stand-in for the Unity Ads SDK's step that reports a purchase once its SKU details are in (the SDK is not available
 * here): the manager keeps the purchase and its details.
 */
public final class TransactionEventManager$onPurchasesReceived$1 {
    public static void M2bKYjvjyC(List skuList, int index, List purchases, TransactionEventManager manager,
            PurchaseBridge purchase, BillingResultBridge billingResult, List skuDetails) {
        manager.transactions.add(new Object[] {purchase, skuDetails});
    }
}
