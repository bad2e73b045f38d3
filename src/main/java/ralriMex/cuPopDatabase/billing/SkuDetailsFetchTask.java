/*
 * Runnable that asks for product details for every known SKU of one type. The SKU set comes from
 * ProductStore.subsSkus or inAppSkus, depending on which decoded type string matches. The
 * asynchronous result goes to a SkuDetailsHandler built from this task, which gives it access to
 * the observer and type.
 */
package ralriMex.cuPopDatabase.billing;

import build.StringDecoder;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

class SkuDetailsFetchTask implements Runnable {

    final ProductStore manager;

    final PurchaseObserver observer;
    final String type;

    SkuDetailsFetchTask(ProductStore manager, PurchaseObserver observer, String type) {
        this.manager = manager;
        this.observer = observer;
        this.type = type;
    }

    @Override
    public void run() {

        // With no client, the observer gets a SKU_DETAILS state change with current set to true,
        // and no query is made.
        if (ProductStore.billingClient == null) {
            this.observer.onStateChanged(SkuType.SKU_DETAILS, true);
            return;
        }

        List<String> skuList = new ArrayList<>();

        if (this.type.equals(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte)0x66))) {
            skuList.addAll(ProductStore.subsSkus);
        } else if (this.type.equals(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte)0x66, new byte[]{}))) {
            skuList.addAll(ProductStore.inAppSkus);
        }

        // A type that matches neither string, or an empty SKU set, leaves skuList empty, and the
        // task ends without any callback.
        if (!skuList.isEmpty()) {

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(this.type);

            SkuDetailsResponseListener detailsListener = new SkuDetailsHandler(this);

            ProductStore.billingClient.querySkuDetailsAsync(params.build(), detailsListener);
        }
    }
}
