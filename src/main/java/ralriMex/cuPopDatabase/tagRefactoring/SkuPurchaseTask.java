/*
 * Starts a purchase for one sku using PurchaseFlow's shared static state: host, billingManager,
 * connected, started, the inAppSkus and subsSkus lists, credentialsJson and accessToken.
 * Preconditions are checked in order, and each failure is reported through
 * PurchaseFlow.postProgress. An in-app sku launches its flow at once. A subscription sku first
 * fetches an access token, then queries existing subscriptions and either launches an update from
 * the first one found or a new subscription flow. A sku in neither list does nothing.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import codec.AppCodec;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.billing.ResultCallback;

class SkuPurchaseTask implements Runnable {
    final String sku;

    SkuPurchaseTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        // Without a host activity there is nothing to launch a flow from and no UI thread to post
        // to, so it only logs and returns.
        if (PurchaseFlow.host == null) {
            LogHelper.logDebug(PurchaseFlow.getTag(), AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}));
            return;
        }
        if (PurchaseFlow.billingManager == null || !PurchaseFlow.connected) {
            PurchaseFlow.postProgress(-1, AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}));
            return;
        }
        // Code -2 rejects the request while PurchaseFlow.started is set; -1 above covers a missing
        // or disconnected billing manager.
        if (PurchaseFlow.started) {
            PurchaseFlow.postProgress(-2, AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}));
            return;
        }
        if (PurchaseFlow.billingManager != null) {
            try {
                if (PurchaseFlow.inAppSkus.contains(sku)) {
                    // ✅ 直接发起单个商品的购买
                    PurchaseFlow.billingManager.launchInAppFlow(PurchaseFlow.host, sku);
                } else if (PurchaseFlow.subsSkus.contains(sku)) {
                    // The token is stored in PurchaseFlow.accessToken before subscriptions are
                    // queried, so code that reads that field afterwards sees it.
                    PurchaseFlow.billingManager.fetchAccessToken(PurchaseFlow.credentialsJson, new ResultCallback() {
                        @Override
                        public void onSuccess(String details) {
                            PurchaseFlow.accessToken = details;
                            LogHelper.logWarn(PurchaseFlow.getTag(), AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) -104, new byte[]{}) + PurchaseFlow.accessToken);
                            // A false return is taken to mean the query did not run, and a new
                            // subscription flow is launched directly without waiting for the
                            // listener.
                            if (!PurchaseFlow.billingManager.queryPurchasesSubsSync(PurchaseFlow.host, new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                                    PurchaseFlow.host.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // With at least one existing purchase, only the first
                                            // one (index 0) is used as the subscription that sku
                                            // replaces.
                                            if (purchases != null && purchases.size() > 0) {
                                                // ✅ 单个订阅商品
                                                PurchaseFlow.billingManager.launchSubsUpdate(PurchaseFlow.host, purchases.get(0), sku);
                                            } else {
                                                // ✅ 单个订阅商品
                                                PurchaseFlow.billingManager.launchSubsFlow(PurchaseFlow.host, sku);
                                            }
                                        }
                                    });
                                }
                            })) {
                                // ✅ 单个订阅商品
                                PurchaseFlow.billingManager.launchSubsFlow(PurchaseFlow.host, sku);
                            }
                        }

                        @Override
                        public void onFail(String code) {
                            LogHelper.logDebug(PurchaseFlow.getTag(), AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) -104, new byte[]{}) + code);
                            // A token failure posts -2, the same code used when a flow is already
                            // started.
                            PurchaseFlow.postProgress(-2, AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -104));
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception thrown while launching becomes progress -1 carrying its message.
                PurchaseFlow.postProgress(-1, e.getMessage());
                LogHelper.logWarn(PurchaseFlow.getTag(), e.getMessage());
            }
        }
    }
}
