package com.unity3d.services.store.gpbl.listeners;

import com.unity3d.services.store.gpbl.bridges.BillingResultBridge;

import java.util.List;

/**
 * Stand-in for the Unity Ads SDK's listener of a SKU details query (the SDK is not available here).
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsUpdated(BillingResultBridge billingResult, List skuDetails);
}
