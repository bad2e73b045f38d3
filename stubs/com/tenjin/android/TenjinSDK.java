package com.tenjin.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Tenjin attribution SDK, which is not available here. It sends nothing:
 * it keeps the settings and ids it is given, the events, transactions and ad impressions it is
 * asked to send, and the callback that asks for attribution (the SDK would answer it later).
 */
public class TenjinSDK {
    public enum AppStoreType { googleplay }

    private static TenjinSDK instance;

    public final List<String> sentEvents = new ArrayList<>();
    public final List<Object[]> transactions = new ArrayList<>();
    public final List<Object> impressions = new ArrayList<>();
    private final String installationId = UUID.randomUUID().toString();
    public String apiKey;
    public int appSubversion;
    public AppStoreType appStore;
    private String customerUserId;
    public boolean connected;
    public AttributionInfoCallback attributionCallback;

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
            instance.apiKey = apiKey;
        }
        return instance;
    }

    public void appendAppSubversion(int subversion) {
        appSubversion = subversion;
    }

    public void setAppStore(AppStoreType type) {
        appStore = type;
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
        transactions.add(new Object[]{productId, currencyCode, quantity, unitPrice, purchaseData, dataSignature});
    }

    public void eventAdImpressionAppLovin(Object ad) {
        impressions.add(ad);
    }

    public void eventAdImpressionTopOn(Object ad) {
        impressions.add(ad);
    }

    public void getAttributionInfo(AttributionInfoCallback callback) {
        attributionCallback = callback;
    }
}
