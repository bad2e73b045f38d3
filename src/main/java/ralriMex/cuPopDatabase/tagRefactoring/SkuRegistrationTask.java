/*
 * Records a sku in PurchaseFlow's subscription or in-app list and saves that list through
 * ProductStore.storeList, but only while billing is connected. A sku ending in the decoded marker
 * text goes to subsSkus with that ending removed; any other sku goes to inAppSkus. Duplicates are
 * skipped, so the store is written only when a list changes.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import codec.AppCodec;

import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.cuPopDatabase.billing.ProductStore;

class SkuRegistrationTask implements Runnable {
    final String sku;

    SkuRegistrationTask(String sku) {
        this.sku = sku;
    }

    @Override
    public void run() {
        if (PurchaseFlow.billingManager == null || !PurchaseFlow.connected) {
            // Unlike SkuPurchaseTask, this failure goes to postErrorReport rather than
            // postProgress, and nothing is stored.
            PurchaseFlow.postErrorReport(-1, AppCodec.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}));
            return;
        }

        LogHelper.logDebug(PurchaseFlow.getTag(), AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}) + sku);
        if (sku.endsWith(AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}))) {
            // Drops as many trailing characters as the marker has; for example, a 12-character sku
            // with a 4-character marker keeps its first 8.
            String realSku = sku.substring(0, sku.length() - AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}).length());
            if (!PurchaseFlow.subsSkus.contains(realSku)) {
                PurchaseFlow.subsSkus.add(realSku);
                ProductStore.storeList(AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65), PurchaseFlow.subsSkus);
            }
        } else {
            if (!PurchaseFlow.inAppSkus.contains(sku)) {
                PurchaseFlow.inAppSkus.add(sku);
                ProductStore.storeList(AppCodec.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}), PurchaseFlow.inAppSkus);
            }
        }
    }
}
