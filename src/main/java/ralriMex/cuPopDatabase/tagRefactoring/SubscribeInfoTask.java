/*
 * Adds a product id to both PurchaseFlow.pendingSkus and PurchaseFlow.inAppSkus. Each list is
 * saved through ProductStore.storeList only when it gains the id. With no billing client, or when
 * PurchaseFlow is not ready, nothing is added and an error report with -1 is posted instead.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class SubscribeInfoTask implements Runnable {
    final String sku;

    SubscribeInfoTask(String sku1) {
        super();
        this.sku = sku1;
    }

    @Override
    public void run() {
        if (ProductStore.getBillingClient() == null || !PurchaseFlow.ready) {
            PurchaseFlow.postErrorReport(-1, ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64));
            return;
        }

        LogHelper.logDebug(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}) + this.sku);
        // The contains check keeps duplicates out, and a list is saved only when it changed, so
        // repeating a call with the same id writes nothing.
        if (!PurchaseFlow.pendingSkus.contains(this.sku)) {
            PurchaseFlow.pendingSkus.add(this.sku);
            ProductStore.storeList(ValueDecoder.decodeWithSeed((byte) 64, new byte[]{}, new byte[]{}), PurchaseFlow.pendingSkus);
        }

        if (!PurchaseFlow.inAppSkus.contains(this.sku)) {
            PurchaseFlow.inAppSkus.add(this.sku);
            ProductStore.storeList(ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64), PurchaseFlow.inAppSkus);
        }

    }
}
