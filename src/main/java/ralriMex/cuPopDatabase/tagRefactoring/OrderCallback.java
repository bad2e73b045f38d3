package ralriMex.cuPopDatabase.tagRefactoring;

import codec.AppCodec;

import ralriMex.cuPopDatabase.billing.BillingManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.network.ResponseCallback;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.overChil;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCallback implements ResponseCallback {
    final PurchaseRequest request;

    OrderCallback(PurchaseRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(String responseBody) {
        try {
            overChil.prefixReturnBusiness(AppCodec.decodeWithSeed((byte) -113, new byte[]{}, new byte[]{}), request.productId);
            overChil.prefixReturnBusiness(AppCodec.decodeWithSeed((byte) -113, new byte[]{}, new byte[]{}), request.purchase.getOrderId());
            LogHelper.logWarn(preprocessorIn.getLogTag(), AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -113) + responseBody);
            JSONObject resp = new JSONObject(responseBody);
            JSONObject requestJson = new JSONObject(request.requestJson);
            JSONObject merged = BillingManager.mergeJson(requestJson, resp);
            preprocessorIn.savePurchaseJson(request.purchase, merged.toString());
        } catch (JSONException e) {
            LogHelper.logWarn(preprocessorIn.getLogTag(), AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -113) + e.getMessage());
            preprocessorIn.notifyError(-1, e.getMessage());
        }
    }

    @Override
    public void onError(int httpCode, String errorMessage) {
        overChil.prefixReturnBusiness(AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) -113, new byte[]{}), request.productId);
        overChil.prefixReturnBusiness(AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) -113, new byte[]{}), request.purchase.getOrderId());
        LogHelper.logWarn(preprocessorIn.getLogTag(),
                AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) -113, new byte[]{}) + httpCode + AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -113) + errorMessage
        );
        preprocessorIn.notifyError(httpCode, AppCodec.decodeWithSeed((byte) -113, new byte[]{}, new byte[]{}));
    }
}
