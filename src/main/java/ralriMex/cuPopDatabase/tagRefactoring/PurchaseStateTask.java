package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

import com.android.billingclient.api.Purchase;

import app.common.session.SessionTracker;

class PurchaseStateTask implements Runnable {
    final BillingEventHandler activityHolder;
    final Purchase purchase;
    final String token;
    final StringBuffer log;

    PurchaseStateTask(BillingEventHandler activityHolder1, Purchase purchase1,
                      String token1, StringBuffer log1) {
        super();
        activityHolder = activityHolder1;
        purchase = purchase1;
        token = token1;
        log = log1;
    }

    @Override
    public void run() {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            PurchaseFlow.onPurchased(purchase);
            activityHolder.session.runOnUiThread(new ClearPurchaseTask(this));
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            SessionTracker.saveRecord(ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101), purchase.getOrderId());
            SessionTracker.saveRecord(ValueDecoder.decodeWithSeed((byte) -101, new byte[]{}, new byte[]{}), token);
            log.append(ValueDecoder.decodeWithSeed((byte) -101, new byte[]{}, new byte[]{}));
            PurchaseFlow.recordPurchaseState(purchase.getPurchaseState(), ValueDecoder.decodeWithSeed((byte) -101, new byte[]{}, new byte[]{}));
        }
    }
}
