package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

import com.android.billingclient.api.Purchase;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class PurchaseProcessTask2 implements Runnable {
    final Purchase purchase;
    final String token;
    PurchaseProcessTask2(Purchase p, String t) { this.purchase = p; this.token = t; }

    @Override
    public void run() {
        if (purchase.getProducts().size() > 0) {
            LogHelper.logWarn(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}) + purchase.getProducts().get(0));
            LogHelper.logWarn(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}) + this.token);
            String signature = purchase.getSignature();
            String productId = purchase.getProducts().get(0);
            String orderId = purchase.getOrderId();
            String developerPayload = purchase.getDeveloperPayload();
            ProductStore.storeValue(this.token);
            PurchaseFlow.funcAtomicMutable(this.token, signature, productId, orderId, developerPayload);
        }
    }
}
