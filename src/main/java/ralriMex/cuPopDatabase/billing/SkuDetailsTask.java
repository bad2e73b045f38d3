/*
 * Queries SKU details for one SKU type, using the store's static SKU lists. Without a billing
 * client, each observer is told the SKU details state changed, flagged only for the caller, and no
 * query is made. Otherwise the list for the type is picked, and if it is not empty it is sent to
 * querySkuDetailsAsync with a listener built from the store, type and caller.
 */
package ralriMex.cuPopDatabase.billing;

import strings.StringDecoder;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class SkuDetailsTask implements Runnable {
    final ProductStore productStore;
    final String caller;
    final String skuType;

    SkuDetailsTask(ProductStore productStore, String caller, String skuType) {
        this.productStore = productStore;
        this.caller = caller;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        if (ProductStore.billingClient == null) {
            for (PurchaseObserver observer : ProductStore.purchaseListeners) {
                observer.onStateChanged(SkuType.SKU_DETAILS,
                        observer.activityName.equals(caller));
            }
            return;
        }

        List<String> products = new ArrayList<>();
        // A type matching neither string leaves the list empty, so run ends with no query and no
        // callback.
        if (skuType.equals(StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte) 0x66))) {
            products.addAll(ProductStore.subsSkus);
        } else if (skuType.equals(StringDecoder.decodeWithSeedAndKey(new byte[0], (byte) 0x66, new byte[0]))) {
            products.addAll(ProductStore.inAppSkus);
        }

        if (!products.isEmpty()) {
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(products).setType(skuType);
            ProductStore.billingClient.querySkuDetailsAsync(builder.build(),
                    new SkuDetailsListener(productStore, skuType, caller));
        }
    }


}
