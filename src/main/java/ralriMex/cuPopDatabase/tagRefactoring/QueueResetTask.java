/*
 * Resets PurchaseFlow's pending purchase state and reruns its in-app purchase processing for the
 * stored host. With no host, or when the flow is not ready, it only posts status -1 with a decoded
 * message. Otherwise it empties pendingSkus, clears the started and initialized flags, and logs
 * around processInAppPurchases. It then posts a restore task for the same host.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.StringDecoder;

import java.util.ArrayList;

class QueueResetTask implements Runnable {
    @Override
    public void run() {
        if (PurchaseFlow.host == null || !PurchaseFlow.ready) {
            PurchaseFlow.postStatus(-1,
                    StringDecoder.decodeWithSeedAndKey(
                            new byte[]{},
                            (byte) 65,
                            new byte[]{}
                    ));
        } else if (PurchaseFlow.host != null) {
            // The list is created on first use, so the clear below never runs on null.
            if (PurchaseFlow.pendingSkus == null) {
                PurchaseFlow.pendingSkus = new ArrayList<>();
            }
            PurchaseFlow.pendingSkus.clear();
            PurchaseFlow.started = false;
            PurchaseFlow.initialized = false;
            PurchaseFlow.logTimestamped(
                    StringDecoder.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            (byte) 65
                    )
            );
            PurchaseFlow.processInAppPurchases(PurchaseFlow.host);
            PurchaseFlow.logTimestamped(
                    StringDecoder.decodeWithSeed(
                            (byte) 65,
                            new byte[]{},
                            new byte[]{}
                    )
            );
            PurchaseFlow.postRestoreTask(PurchaseFlow.host);
        }
    }
}
