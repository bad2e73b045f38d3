/*
 * Starts the product-detail queries and a thread that waits for them. When billing is connected,
 * it queries in-app and subscription details for each list that holds SKUs, flags each empty list
 * as pending, sizes PurchaseFlow.latch to the number of queries started, and starts a
 * LoadCompletionTask thread to wait on it. Otherwise it reports load error -1 and clears
 * PurchaseFlow.started.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import app.build.StringDecoder;

import java.util.concurrent.CountDownLatch;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class CatalogueLoadTask implements Runnable {
	@Override
	public void run() {
		int count=0;
		if (PurchaseFlow.billingManager != null && PurchaseFlow.connected) {
			LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte)0x41,
					new byte[] {

					},
					new byte[] {

					}));
			if (PurchaseFlow.billingManager != null) {
				// An empty in-app list sets inAppPending instead of querying; LoadCompletionTask
				// reads that flag once the latch opens.
				if (PurchaseFlow.inAppSkus.size() > 0) {
					PurchaseFlow.loadInAppDetails(PurchaseFlow.host);
					count++;
				} else {
					PurchaseFlow.inAppPending = true;
				}
				// An empty subscription list sets skuDetailsPending instead, so each list either
				// adds one to count or sets its own flag.
				if (PurchaseFlow.subsSkus.size() > 0) {
					PurchaseFlow.loadSubsDetails(PurchaseFlow.host);
					count++;
				} else {
					PurchaseFlow.skuDetailsPending = true;
				}
				LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[]{

								},
								new byte[]{

								},
								(byte) 0x41) + count);
				// one count per started query
				PurchaseFlow.latch = new CountDownLatch(count);
				// The latch is replaced before the thread starts, so the waiter sees this one.
				// With both lists filled, count is 2 and the waiter needs two countdowns; with
				// both empty it is 0 and await returns at once.
				try {
					new Thread(new LoadCompletionTask(this)).start();
				} catch(Exception e) {
					PurchaseFlow.postLoadError(-1, e.getMessage());
					LogHelper.logWarn(PurchaseFlow.getTag(), e.getMessage());
				}
			}
		} else {
			PurchaseFlow.postLoadError(-1, StringDecoder.decodeWithSeedAndKey(new byte[] {

										},
										(byte)0x41,
										new byte[] {

										}));
			// started is cleared here because no LoadCompletionTask runs on this path to clear it
			// after the wait.
			PurchaseFlow.started = false;
		}
	}
}
