/*
 * Sets up billing when run. It turns on debug logging and auto-consume in ProductStore, then loads
 * three stored SKU lists into PurchaseFlow's static fields and hands the in-app and subscription
 * lists to the store. Finally it builds PurchaseFlow.billingManager for PurchaseFlow.host with a
 * BillingEventHandler attached.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class BillingSetupTask implements Runnable {
    @Override
    public void run() {
        LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}));
        try {
            ProductStore.setDebugLogging(true);
            ProductStore.setAutoConsume(true);

            // The three lists are read before the set calls below, because those calls pass the
            // same PurchaseFlow fields on to the store.
            PurchaseFlow.inAppSkus = ProductStore.getStoredList(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65));
            PurchaseFlow.subsSkus = ProductStore.getStoredList(StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}));
            PurchaseFlow.pendingSkus = ProductStore.getStoredList(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}));

            ProductStore.setInAppSkusList(PurchaseFlow.inAppSkus);
            ProductStore.setSubsSkusList(PurchaseFlow.subsSkus);

            PurchaseFlow.setCredentialsJson(PurchaseFlow.getCachedAsset(PurchaseFlow.host));
            PurchaseFlow.billingManager = ProductStore.getInstance()
                    .addActivityListener(
                            PurchaseFlow.host,
                            new BillingEventHandler(PurchaseFlow.host)
                    ).init(PurchaseFlow.host);
        } catch (Exception ex) {
            // Any exception during setup goes to postErrorNotify with code -1 and the exception
            // message, so it does not escape run.
            PurchaseFlow.postErrorNotify(-1, ex.getMessage());
        }
    }
}
