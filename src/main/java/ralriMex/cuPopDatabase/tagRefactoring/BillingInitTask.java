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
            LogHelper.logDebug(PurchaseFlow.getLogTag(), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 81, new byte[]{}));
            // Block until the billing setup has finished
            PurchaseFlow.initLatch.await();
            PurchaseFlow.initPending = false;
            if (!PurchaseFlow.cacheReady || !PurchaseFlow.connected) {
                if (PurchaseFlow.lastResult == null) {
                    LogHelper.logDebug(PurchaseFlow.getLogTag(), ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}));
                    PurchaseFlow.finishInit(-2, ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 81, new byte[]{}));
                    return;
                }

                LogHelper.logDebug(PurchaseFlow.getLogTag(), ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 81));
                if (PurchaseFlow.lastResult == null) {
                    PurchaseFlow.finishInit(-2, ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}));
                } else {
                    PurchaseFlow.finishInit(PurchaseFlow.lastResult.getResponseCode(), PurchaseFlow.lastResult.getDebugMessage());
                }

            } else {
                LogHelper.logDebug(PurchaseFlow.getLogTag(), ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}));
                PurchaseFlow.queryPurchases();
            }
        } catch (InterruptedException e) {
            LogHelper.logWarn(PurchaseFlow.getLogTag(), ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }
}
