package com.unity3d.ads.core.data.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity Ads SDK's transaction reporter (the SDK is not available here). It sends nothing: it keeps
 * each purchase it is told of, with the SKU details found for it.
 */
public class TransactionEventManager {
    public final List<Object[]> transactions = new ArrayList<>();
}
