package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

import ralriMex.cuPopDatabase.billing.BillingManager;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class AddTagTask implements Runnable {
    final String tag;

    AddTagTask(String tag1) {
        super();
        this.tag = tag1;
    }

    @Override
    public void run() {
        if (PurchaseFlow.client == null || !PurchaseFlow.ready) {
            PurchaseFlow.reportFailure(-1, ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64));
            return;
        }

        LogHelper.logDebug(PurchaseFlow.getLogTag(), ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 64, new byte[]{}) + this.tag);
        if (!PurchaseFlow.pendingTags.contains(this.tag)) {
            PurchaseFlow.pendingTags.add(this.tag);
            BillingManager.storeList(ValueDecoder.decodeWithSeed((byte) 64, new byte[]{}, new byte[]{}), PurchaseFlow.pendingTags);
        }

        if (!PurchaseFlow.storedTags.contains(this.tag)) {
            PurchaseFlow.storedTags.add(this.tag);
            BillingManager.storeList(ValueDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 64), PurchaseFlow.storedTags);
        }

    }
}
