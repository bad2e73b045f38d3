/*
 * Finalizes a purchased item's stored record. It reads the persisted map keyed by purchase token.
 * When that token's entry matches a decoded marker, it reports the first product and the order ID,
 * deletes the entry and writes the map back.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.ValueDecoder;

import java.util.Map;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

class ClearPurchaseTask implements Runnable {
    final PurchaseStateTask task;

    ClearPurchaseTask(PurchaseStateTask task1) {
        super();
        task = task1;
    }

    @Override
    public void run() {

        Map<String, String> purchaseMap = ProductStore.loadPurchaseMap();
        // A token absent from the map gives null, which fails the marker check, so nothing is
        // reported or saved.
        Object state = purchaseMap.get(task.purchase.getPurchaseToken());

        // Only entries carrying the expected marker are recorded and removed
        if (ValueDecoder.decodeWithSeed((byte) -59, new byte[]{}, new byte[]{}).equals(state)) {
            ReportingFacade.sendEvent(ValueDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -59, new byte[]{}), task.purchase.getProducts().get(0));
            ReportingFacade.sendEvent(ValueDecoder.decodeWithSeed((byte) -59, new byte[]{}, new byte[]{}), task.purchase.getOrderId());
            purchaseMap.remove(task.purchase.getPurchaseToken());
            ProductStore.saveStoredMap(purchaseMap);
        }
    }
}
