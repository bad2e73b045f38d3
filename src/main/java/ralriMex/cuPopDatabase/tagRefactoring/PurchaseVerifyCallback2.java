package ralriMex.cuPopDatabase.tagRefactoring;

import codec.AppCodec;

import com.android.billingclient.api.Purchase;

import quataRel.documentAssFlash.editorUi.idPro;

import ralriMex.cuPopDatabase.billing.BillingManager;
import ralriMex.cuPopDatabase.billing.ResultCallback;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.network.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PurchaseVerifyCallback2 implements ResultCallback {
    final idPro activity;
    final String sku;
    final Purchase purchase;
    final String requestJson;

    PurchaseVerifyCallback2(idPro activity, String sku, Purchase purchase, String requestJson) {
        this.activity = activity;
        this.sku = sku;
        this.purchase = purchase;
        this.requestJson = requestJson;
    }

    @Override
    public void onFail(String code) {
        LogHelper.logDebug(preprocessorIn.getLogTag(), AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}) + code);
        preprocessorIn.notifyFailure(-1, code);
    }

    @Override
    public void onSuccess(String response) {
        preprocessorIn.lastResponse = response;
        LogHelper.logWarn(preprocessorIn.getLogTag(), AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65) + preprocessorIn.lastResponse);
        try {
            BillingManager.fetchRemotePurchase(activity, sku, purchase.getPurchaseToken(), preprocessorIn.lastResponse, new ResponseCallback() {
                @Override
                public void onSuccess(String response2) {
                    try {
                        LogHelper.logWarn(preprocessorIn.getLogTag(), AppCodec.decodeWithSeed((byte) 6, new byte[]{}, new byte[]{}) + response2);
                        JSONObject resp = new JSONObject(response2);
                        JSONObject json = new JSONObject(requestJson);
                        JSONObject merged = BillingManager.mergeJson(json, resp);
                        preprocessorIn.ownedProducts.addAll(purchase.getProducts());
                        if (preprocessorIn.shouldStore(merged)) {
                            preprocessorIn.savePurchaseJson(purchase, merged.toString());
                        }
                        preprocessorIn.restoreDone = true;
                        preprocessorIn.finishLoading();
                    } catch (JSONException e) {
                        preprocessorIn.notifyFailure(-1, e.getMessage());
                        LogHelper.logWarn(preprocessorIn.getLogTag(), e.getMessage());
                    }
                }

                @Override
                public void onError(int status, String message) {
                    LogHelper.logWarn(preprocessorIn.getLogTag(),
                            AppCodec.decodeWithSeed((byte) 6, new byte[]{}, new byte[]{}) + status + AppCodec.decodeWithSeed((byte) 6, new byte[]{}, new byte[]{}) + message
                    );
                    preprocessorIn.notifyFailure(status, AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 6) + message);
                }
            });
        } catch (Exception e) {
            preprocessorIn.notifyFailure(-1, e.getMessage());
            LogHelper.logWarn(preprocessorIn.getLogTag(), e.getMessage());
        }
    }
}
