package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class BillingInitTask implements Runnable {
    final BillingHost host;

    BillingInitTask(BillingHost host1) {
        super();
        host = host1;
    }

    @Override
    public void run() {
        try {
            LogHelper.logDebug(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 81, new byte[]{}));
            // Block until the billing setup has finished
            PurchaseFlow.latch.await();
            PurchaseFlow.started = false;
            if (!PurchaseFlow.inAppPending || !PurchaseFlow.connected) {
                if (PurchaseFlow.lastResult == null) {
                    LogHelper.logDebug(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}));
                    PurchaseFlow.postImplementTask(-2, ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 81, new byte[]{}));
                    return;
                }

                LogHelper.logDebug(PurchaseFlow.getTag(), ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 81));
                if (PurchaseFlow.lastResult == null) {
                    PurchaseFlow.postImplementTask(-2, ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}));
                } else {
                    PurchaseFlow.postImplementTask(PurchaseFlow.lastResult.getResponseCode(), PurchaseFlow.lastResult.getDebugMessage());
                }

            } else {
                LogHelper.logDebug(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}));
                PurchaseFlow.queryAndProcessPurchases();
            }
        } catch (InterruptedException e) {
            LogHelper.logWarn(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }
}
