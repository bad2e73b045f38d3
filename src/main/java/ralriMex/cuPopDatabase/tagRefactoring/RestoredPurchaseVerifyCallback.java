/*
 * Handles the two-step check of a restored purchase. onSuccess receives an access token and stores
 * it in PurchaseFlow.accessToken. It then asks ProductStore.fetchRemotePurchase for the purchase's
 * record by sku and purchase token. The reply is merged with the request JSON, the purchase's
 * products are recorded as purchased, and the purchase is posted only if the merged data is still
 * valid. Failures at either step are posted to PurchaseFlow as a status, with -1 where no status
 * code exists.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import codec.AppCodec;

import com.android.billingclient.api.Purchase;

import quataRel.documentAssFlash.editorUi.HostActivity;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.billing.ResultCallback;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RestoredPurchaseVerifyCallback implements ResultCallback {
    final HostActivity activity;
    final String sku;
    final Purchase purchase;
    final String requestJson;

    RestoredPurchaseVerifyCallback(HostActivity activity, String sku, Purchase purchase, String requestJson) {
        this.activity = activity;
        this.sku = sku;
        this.purchase = purchase;
        this.requestJson = requestJson;
    }

    @Override
    public void onFail(String code) {
        LogHelper.logDebug(PurchaseFlow.getTag(), AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}) + code);
        // -1 marks a failure with no billing response code; the code string becomes the status
        // message.
        PurchaseFlow.postStatus(-1, code);
    }

    @Override
    public void onSuccess(String response) {
        // The token goes into shared static state before the fetch starts, so it stays set even if
        // the fetch then fails.
        PurchaseFlow.accessToken = response;
        LogHelper.logWarn(PurchaseFlow.getTag(), AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65) + PurchaseFlow.accessToken);
        try {
            ProductStore.fetchRemotePurchase(activity, sku, purchase.getPurchaseToken(), PurchaseFlow.accessToken, new ResponseCallback() {
                @Override
                public void onSuccess(String response2) {
                    try {
                        LogHelper.logWarn(PurchaseFlow.getTag(), AppCodec.decodeWithSeed((byte) 6, new byte[]{}, new byte[]{}) + response2);
                        // A reply that is not a JSON object throws JSONException, which is
                        // reported below with status -1.
                        JSONObject resp = new JSONObject(response2);
                        JSONObject json = new JSONObject(requestJson);
                        JSONObject merged = ProductStore.mergeJson(json, resp);
                        // Products join the purchased set whether or not the merged data passes
                        // the validity check.
                        PurchaseFlow.purchasedProducts.addAll(purchase.getProducts());
                        if (PurchaseFlow.isStillValid(merged)) {
                            PurchaseFlow.postPurchase(purchase, merged.toString());
                        }
                        // Restoration is marked done and the pending state rechecked only after a
                        // parsed reply; a JSON failure or onError leaves restored as it was.
                        PurchaseFlow.restored = true;
                        PurchaseFlow.checkPendingState();
                    } catch (JSONException e) {
                        PurchaseFlow.postStatus(-1, e.getMessage());
                        LogHelper.logWarn(PurchaseFlow.getTag(), e.getMessage());
                    }
                }

                @Override
                public void onError(int status, String message) {
                    LogHelper.logWarn(PurchaseFlow.getTag(),
                            AppCodec.decodeWithSeed((byte) 6, new byte[]{}, new byte[]{}) + status + AppCodec.decodeWithSeed((byte) 6, new byte[]{}, new byte[]{}) + message
                    );
                    // The server's own status is passed through as the status code.
                    PurchaseFlow.postStatus(status, AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 6) + message);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while the fetch is being started land here and are reported as
            // status -1.
            PurchaseFlow.postStatus(-1, e.getMessage());
            LogHelper.logWarn(PurchaseFlow.getTag(), e.getMessage());
        }
    }
}
