package com.android.billingclient.api;

import org.json.JSONException;

/**
 * Test-only hook into the billing client stand-in: what Play holds for the app. The stand-in
 * answers unpaid; only test code sets up a product, an owned purchase or the purchase the next
 * billing flow makes.
 */
public final class TestPlayStore {

    private TestPlayStore() {
    }

    public static void clear() {
        BillingClient.catalogue.clear();
        BillingClient.owned.clear();
        BillingClient.nextPurchase = null;
        BillingClient.queryResponse = BillingClient.BillingResponseCode.OK;
    }

    public static void addProduct(String sku, String price, long priceMicros) throws JSONException {
        BillingClient.catalogue.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"price\":\"" + price
                + "\",\"price_amount_micros\":" + priceMicros + ",\"price_currency_code\":\"EUR\",\"title\":\"" + sku
                + " title\",\"description\":\"" + sku + " description\"}"));
    }

    public static Purchase purchase(String sku, String token) throws JSONException {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\",\"orderId\":\"order-"
                + token + "\",\"developerPayload\":\"payload-" + token + "\",\"acknowledged\":false}", "signature-" + token);
    }

    public static void own(Purchase purchase) {
        BillingClient.owned.add(purchase);
    }

    public static void payNextFlow(Purchase purchase) {
        BillingClient.nextPurchase = purchase;
    }

    public static void answerProductQueries(int responseCode) {
        BillingClient.queryResponse = responseCode;
    }

    public static boolean owns(String token) {
        for (Purchase purchase : BillingClient.owned) {
            if (purchase.getPurchaseToken().equals(token)) {
                return true;
            }
        }
        return false;
    }
}
