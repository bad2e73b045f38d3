/*
 * Handles the server's answer to a purchase verification request held in a PurchaseVerifyCallback.
 * On success it sends reporting events for the product id and the order id and logs the body. It
 * then merges the request payload JSON with the response JSON through ProductStore.mergeJson and
 * passes the merged string, with the purchase, to PurchaseFlow.postPurchase. On a JSON parse error
 * or an HTTP error it reports and logs, then posts a progress code to PurchaseFlow instead.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import codec.AppCodec;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.network.ResponseCallback;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCallback implements ResponseCallback {
    /**
     * Supplies productId, purchase and payload to both callbacks; it is set once in the
     * constructor.
     */
    final PurchaseVerifyCallback request;

    OrderCallback(PurchaseVerifyCallback request) {
        this.request = request;
    }

    @Override
    public void onSuccess(String responseBody) {
        try {
            ReportingFacade.sendEvent(AppCodec.decodeWithSeed((byte) -113, new byte[]{}, new byte[]{}), request.productId);
            ReportingFacade.sendEvent(AppCodec.decodeWithSeed((byte) -113, new byte[]{}, new byte[]{}), request.purchase.getOrderId());
            LogHelper.logWarn(PurchaseFlow.getTag(), AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -113) + responseBody);
            // Both the response and request.payload must parse as JSON objects; if either fails,
            // the catch below posts progress -1 with the parser message and postPurchase is never
            // reached.
            JSONObject resp = new JSONObject(responseBody);
            JSONObject requestJson = new JSONObject(request.payload);
            JSONObject merged = ProductStore.mergeJson(requestJson, resp);
            PurchaseFlow.postPurchase(request.purchase, merged.toString());
        } catch (JSONException e) {
            LogHelper.logWarn(PurchaseFlow.getTag(), AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -113) + e.getMessage());
            PurchaseFlow.postProgress(-1, e.getMessage());
        }
    }

    @Override
    public void onError(int httpCode, String errorMessage) {
        ReportingFacade.sendEvent(AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) -113, new byte[]{}), request.productId);
        ReportingFacade.sendEvent(AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) -113, new byte[]{}), request.purchase.getOrderId());
        LogHelper.logWarn(PurchaseFlow.getTag(),
                AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) -113, new byte[]{}) + httpCode + AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -113) + errorMessage
        );
        // The HTTP code itself becomes the progress code, so listeners see the server status
        // rather than -1.
        PurchaseFlow.postProgress(httpCode, AppCodec.decodeWithSeed((byte) -113, new byte[]{}, new byte[]{}));
    }
}
