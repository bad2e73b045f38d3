package ralriMex.cuPopDatabase.tagRefactoring;

import app.build.StringDecoder;

import java.util.concurrent.CountDownLatch;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class BillingHost implements Runnable {
	@Override
	public void run() {
		int count=0;
		if (host.billingManager != null && host.connectRequested) {
			LogHelper.logDebug(host.logTag(), StringDecoder.decodeWithSeed((byte)0x41,
					new byte[] {

					},
					new byte[] {

					}));
			if (host.billingManager != null) {
				if (host.inappSkus.size() > 0) {
					host.queryInappPurchases(host.activity);
					count++;
				} else {
					host.inappQueried = true;
				}
				if (host.subsSkus.size() > 0) {
					host.querySubs(host.activity);
					count++;
				} else {
					host.subsQueried = true;
				}
				LogHelper.logDebug(host.logTag(), StringDecoder.decodeWithKeySeed(new byte[]{

								},
								new byte[]{

								},
								(byte) 0x41) + count);
				// one count per started query
				host.latch = new CountDownLatch(count);
				try {
					new Thread(new BillingInitTask(this)).start();
				} catch(Exception e) {
					host.reportFailure(-1, e.getMessage());
					LogHelper.logWarn(host.logTag(), e.getMessage());
				}
			}
		} else {
			host.reportFailure(-1, StringDecoder.decodeWithSeedAndKey(new byte[] {

										},
										(byte)0x41,
										new byte[] {

										}));
			host.connecting = false;
		}
	}
}
