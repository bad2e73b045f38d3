package com.tenjin.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Tenjin attribution SDK, which is not available here. It sends nothing:
 * it keeps the ids it is given and the events and transactions it is asked to send, and has
 * no attribution to give.
 */
public class TenjinSDK {
    public enum AppStoreType { googleplay }

    private static TenjinSDK instance;

    public final List<String> sentEvents = new ArrayList<>();
    private final String installationId = UUID.randomUUID().toString();
    private String customerUserId;
    public boolean connected;

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    public void appendAppSubversion(int subversion) {
    }

    public void setAppStore(AppStoreType type) {
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getAnalyticsInstallationId() {
        return installationId;
    }

    public void connect() {
        connected = true;
    }

    public void eventWithName(String name) {
        sentEvents.add(name);
    }

    public void transaction(String productId, String currencyCode, int quantity, double unitPrice, String purchaseData, String dataSignature) {
        sentEvents.add("transaction:" + productId);
    }

    public void eventAdImpressionAppLovin(Object ad) {
        sentEvents.add("impression");
    }

    public void eventAdImpressionTopOn(Object ad) {
        sentEvents.add("impression");
    }

    public void getAttributionInfo(AttributionInfoCallback callback) {
    }
}
