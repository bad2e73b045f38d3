/*
 * Runnable that asks the shared billing client for details of a single SKU of the given type. The
 * caller's listener receives the asynchronous response directly, so this task does no handling or
 * reporting of its own.
 */
package ralriMex.cuPopDatabase.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

class SkuDetailsQueryTask implements Runnable {

    final ProductStore manager;

    final String sku;
    final String type;
    final SkuDetailsResponseListener listener;

    SkuDetailsQueryTask(ProductStore manager, String sku, String type, SkuDetailsResponseListener listener) {
        this.manager = manager;
        this.sku = sku;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void run() {

        // With no client the task returns at once, and the listener gets no callback at all.
        if (ProductStore.billingClient == null) return;

        List<String> skuList = new ArrayList<>();
        skuList.add(this.sku);

        if (!skuList.isEmpty()) {

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // type is passed straight to the billing library and picks which product category the
            // SKU is looked up in.
            params.setSkusList(skuList).setType(this.type);

            ProductStore.billingClient.querySkuDetailsAsync(params.build(), this.listener);
        }
    }
}
