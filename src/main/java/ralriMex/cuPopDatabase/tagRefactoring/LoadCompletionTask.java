/*
 * Runs on its own thread, started by CatalogueLoadTask, and blocks on PurchaseFlow.latch until the
 * started detail queries finish. It then clears PurchaseFlow.started and either queries and
 * processes purchases, or reports a load error built from PurchaseFlow.lastResult, with code -2
 * when there is none. An interrupt during the wait is only logged.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class LoadCompletionTask implements Runnable {
    final CatalogueLoadTask loadTask;

    LoadCompletionTask(CatalogueLoadTask loadTask1) {
        super();
        loadTask = loadTask1;
    }

    @Override
    public void run() {
        try {
            LogHelper.logDebug(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 81, new byte[]{}));
            // Block until the billing setup has finished
            PurchaseFlow.latch.await();
            // started is cleared only after await returns; an interrupt skips this line, so
            // started keeps its value.
            PurchaseFlow.started = false;
            // Purchases are queried only when inAppPending is set and billing is still connected.
            // For example, inAppPending false, meaning the in-app query was started, leads to the
            // error branch even while connected.
            if (!PurchaseFlow.inAppPending || !PurchaseFlow.connected) {
                // With no lastResult, error -2 is posted and the method returns.
                if (PurchaseFlow.lastResult == null) {
                    LogHelper.logDebug(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}));
                    PurchaseFlow.postLoadError(-2, ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 81, new byte[]{}));
                    return;
                }

                // From here on lastResult was non-null at the check above, so its response code
                // and debug message become the error.
                LogHelper.logDebug(PurchaseFlow.getTag(), ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 81));
                if (PurchaseFlow.lastResult == null) {
                    PurchaseFlow.postLoadError(-2, ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}));
                } else {
                    PurchaseFlow.postLoadError(PurchaseFlow.lastResult.getResponseCode(), PurchaseFlow.lastResult.getDebugMessage());
                }

            } else {
                LogHelper.logDebug(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}));
                PurchaseFlow.queryAndProcessPurchases();
            }
        } catch (InterruptedException e) {
            // The interrupt is logged with its message and no load error is posted.
            LogHelper.logWarn(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeed((byte) 81, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }
}
