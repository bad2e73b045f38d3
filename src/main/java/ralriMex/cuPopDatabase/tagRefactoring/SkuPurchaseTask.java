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
        if (preprocessorIn.hostActivity == null) {
            LogHelper.logDebug(preprocessorIn.getLogTag(), AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}));
            return;
        }
        if (preprocessorIn.billingManager == null || !preprocessorIn.connected) {
            preprocessorIn.notifyError(-1, AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}));
            return;
        }
        if (preprocessorIn.busy) {
            preprocessorIn.notifyError(-2, AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}));
            return;
        }
        if (preprocessorIn.billingManager != null) {
            try {
                if (preprocessorIn.inAppSkus.contains(sku)) {
                    // ✅ 直接发起单个商品的购买
                    preprocessorIn.billingManager.launchSubsFlow(preprocessorIn.hostActivity, sku);
                } else if (preprocessorIn.subsSkus.contains(sku)) {
                    preprocessorIn.billingManager.fetchSkuDetails(preprocessorIn.pendingSkus, new ResultCallback() {
                        @Override
                        public void onSuccess(String details) {
                            preprocessorIn.lastResponse = details;
                            LogHelper.logWarn(preprocessorIn.getLogTag(), AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) -104, new byte[]{}) + preprocessorIn.lastResponse);
                            if (!preprocessorIn.billingManager.queryPurchasesSubsSync(preprocessorIn.hostActivity, new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                                    preprocessorIn.hostActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (purchases != null && purchases.size() > 0) {
                                                // ✅ 单个订阅商品
                                                preprocessorIn.billingManager.launchSubsUpdate(preprocessorIn.hostActivity, purchases.get(0), sku);
                                            } else {
                                                // ✅ 单个订阅商品
                                                preprocessorIn.billingManager.launchInAppFlow(preprocessorIn.hostActivity, sku);
                                            }
                                        }
                                    });
                                }
                            })) {
                                // ✅ 单个订阅商品
                                preprocessorIn.billingManager.launchInAppFlow(preprocessorIn.hostActivity, sku);
                            }
                        }

                        @Override
                        public void onFail(String code) {
                            LogHelper.logDebug(preprocessorIn.getLogTag(), AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) -104, new byte[]{}) + code);
                            preprocessorIn.notifyError(-2, AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -104));
                        }
                    });
                }
            } catch (Exception e) {
                preprocessorIn.notifyError(-1, e.getMessage());
                LogHelper.logWarn(preprocessorIn.getLogTag(), e.getMessage());
            }
        }
    }
}
