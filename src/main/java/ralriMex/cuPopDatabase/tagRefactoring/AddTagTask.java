package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class AddTagTask implements Runnable {
    final String tag;

    AddTagTask(String tag1) {
        super();
        this.tag = tag1;
    }

    @Override
    public void run() {
        if (ProductStore.getBillingClient() == null || !PurchaseFlow.ready) {
            PurchaseFlow.postErrorReport(-1, ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64));
            return;
        }

        LogHelper.logDebug(PurchaseFlow.getTag(), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}) + this.tag);
        if (!PurchaseFlow.pendingSkus.contains(this.tag)) {
            PurchaseFlow.pendingSkus.add(this.tag);
            ProductStore.storeList(ValueDecoder.decodeWithSeed((byte) 64, new byte[]{}, new byte[]{}), PurchaseFlow.pendingSkus);
        }

        if (!PurchaseFlow.inAppSkus.contains(this.tag)) {
            PurchaseFlow.inAppSkus.add(this.tag);
            ProductStore.storeList(ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64), PurchaseFlow.inAppSkus);
        }

    }
}
