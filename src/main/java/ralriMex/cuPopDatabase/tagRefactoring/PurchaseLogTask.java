/*
 * Logs a purchase's SKU, order id and payload under PurchaseFlow's tag and forwards them to
 * PurchaseFlow.ilInt, with a debug line before and after.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import android.text.TextUtils;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class PurchaseLogTask implements Runnable {
    final String sku;
    final String orderId;
    final String payload;

    PurchaseLogTask(String sku, String orderId, String payload) {
        this.sku = sku;
        this.orderId = orderId;
        this.payload = payload;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is true for both null and "", so each of the three values becomes ""
        // in either case. For example, a null orderId is logged and forwarded as an empty string,
        // never as null.
        String safeSku = TextUtils.isEmpty(sku) ? "" : sku;
        String safeOrderId = TextUtils.isEmpty(orderId) ? "" : orderId;
        String safePayload = TextUtils.isEmpty(payload) ? "" : payload;

        LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88));
        LogHelper.logError(PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -88, new byte[]{}) + safeSku);
        LogHelper.logError(PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88) + safeOrderId);
        LogHelper.logError(PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -88, new byte[]{}) + safePayload);
        // ilInt receives the normalized values, not the raw fields.
        PurchaseFlow.ilInt(safeSku, safeOrderId, safePayload);
        LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88));
    }
}
