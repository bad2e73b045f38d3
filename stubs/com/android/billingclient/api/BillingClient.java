// Stand-in for Google Play Billing Library 5.x: com.android.billingclient.api.BillingClient.
// Play is not here. The stand-in answers from what it holds: the products of its catalogue and
// the purchases the user owns, both empty unless a test fills them. Nothing is ever bought: a
// billing flow ends as if the user cancelled it (USER_CANCELED), unless a test has set up the
// purchase that flow makes. Consuming or acknowledging a purchase the user does not own answers
// ITEM_NOT_OWNED. Like the library, every answer reaches its listener later, on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BillingClient {
    // What Play holds for this app, and how it answers product queries; only tests change any of it.
    static final List<SkuDetails> catalogue = new ArrayList<>();
    static final List<Purchase> owned = new ArrayList<>();
    static Purchase nextPurchase;
    static int queryResponse = BillingResponseCode.OK;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup always finishes with OK and no service is bound; unlike the library, nothing below
     * checks isReady, so calls answer before setup or after endConnection too.
     */
    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Every feature is reported as supported, whatever Play would say.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK);
    }

    /**
     * The product type in params is not read; products match by id alone.
     */
    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<SkuDetails> found = new ArrayList<>();
                for (SkuDetails details : catalogue) {
                    if (params.getSkusList().contains(details.getSku())) {
                        found.add(details);
                    }
                }
                listener.onSkuDetailsResponse(result(queryResponse), queryResponse == BillingResponseCode.OK ? found : null);
            }
        });
    }

    /**
     * The product type is not read: all owned purchases come back, whatever their type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>(owned));
            }
        });
    }

    /**
     * skuType is not read, and a consumed purchase drops out of this history, which the library
     * keeps.
     */
    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<PurchaseHistoryRecord> records = new ArrayList<>();
                for (Purchase purchase : owned) {
                    try {
                        records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
                listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Purchase purchase = ownedWithToken(params.getPurchaseToken());
                owned.remove(purchase);
                listener.onConsumeResponse(result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED),
                        params.getPurchaseToken());
            }
        });
    }

    public void acknowledgePurchase(final AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean isOwned = ownedWithToken(params.getPurchaseToken()) != null;
                listener.onAcknowledgePurchaseResponse(result(isOwned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED));
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final Purchase made = nextPurchase != null && nextPurchase.getProducts().contains(params.getSkuDetails().getSku())
                ? nextPurchase : null;
        if (made != null) {
            nextPurchase = null;
            owned.add(made);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (purchasesUpdatedListener == null) {
                    return;
                }
                if (made != null) {
                    ArrayList<Purchase> purchases = new ArrayList<>();
                    purchases.add(made);
                    purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                }
            }
        });
        return result(BillingResponseCode.OK);
    }

    private static Purchase ownedWithToken(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Unlike the library's build, this accepts a null listener without enablePendingPurchases,
         * and newBuilder drops its context.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }
}
