package ralriMex.cuPopDatabase.tagRefactoring;

import codec.AppCodec;

import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.billing.BillingManager;

class SkuRegistrationTask implements Runnable {
    final String sku;

    SkuRegistrationTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        if (preprocessorIn.billingManager == null || !preprocessorIn.connected) {
            preprocessorIn.notifyAbort(-1, AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}));
            return;
        }

        LogHelper.logDebug(preprocessorIn.getLogTag(), AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}) + sku);
        if (sku.endsWith(AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}))) {
            String realSku = sku.substring(0, sku.length() - AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}).length());
            if (!preprocessorIn.subsSkus.contains(realSku)) {
                preprocessorIn.subsSkus.add(realSku);
                BillingManager.storeList(AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65), preprocessorIn.subsSkus);
            }
        } else {
            if (!preprocessorIn.inAppSkus.contains(sku)) {
                preprocessorIn.inAppSkus.add(sku);
                BillingManager.storeList(AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}), preprocessorIn.inAppSkus);
            }
        }
    }
}
