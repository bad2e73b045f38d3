/*
 * Callback for a token request tied to one purchase. On success it stores the token in
 * PurchaseFlow.accessToken, then asks ProductStore to fetch the remote purchase for this product
 * and purchase token, with an OrderCallback wrapping this object to receive the answer. On
 * failure, or when the fetch throws IOException, it reports code -1 through
 * PurchaseFlow.postProgress.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import com.android.billingclient.api.Purchase;

import java.io.IOException;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.billing.ResultCallback;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class PurchaseVerifyCallback implements ResultCallback {
    /**
     * handler supplies the activity passed to the remote fetch.
     */
    final BillingEventHandler handler;
    final String productId;
    final Purchase purchase;
    final String payload;

    PurchaseVerifyCallback(BillingEventHandler handler, String productId, Purchase purchase, String payload) {
        this.handler = handler;
        this.productId = productId;
        this.purchase = purchase;
        this.payload = payload;
    }

    @Override
    public void onFail(String errMsg) {
        LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -101, new byte[]{}) + errMsg);
        PurchaseFlow.postProgress(-1, errMsg);
    }

    @Override
    public void onSuccess(String token) {
        // The token is written to the shared static field first, and the fetch reads it back from
        // that field, so both use the same value.
        PurchaseFlow.accessToken = token;
        LogHelper.logWarn(PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte) -101, new byte[]{}, new byte[]{}) + PurchaseFlow.accessToken);
        try {
            ProductStore.fetchRemotePurchase(handler.activity,
                    productId,
                    purchase.getPurchaseToken(),
                    PurchaseFlow.accessToken,
                    new OrderCallback(this));
        } catch (IOException ex) {
            // The IOException message is both logged and posted with code -1, matching the onFail
            // path.
            LogHelper.logWarn(PurchaseFlow.getTag(), ex.getMessage());
            PurchaseFlow.postProgress(-1, ex.getMessage());
        }
    }
}
