// Stand-in for Google Play Billing Library 5.x: com.android.billingclient.api.ConsumeResponseListener.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
