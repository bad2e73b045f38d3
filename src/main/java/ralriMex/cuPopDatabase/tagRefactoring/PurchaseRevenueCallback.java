/*
 * Reports the revenue of a verified purchase once its product details arrive. The first SkuDetails
 * in the answer gives the price. That price is logged, sent as two analytics events (the price,
 * then the purchase's order id) and passed to ReportingFacade.trackEvent. The call also carries
 * the currency code and the product id, original JSON and signature. The purchase data is captured
 * at construction, so the callback stays tied to its own purchase while the details query runs.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import ralriMex.cuPopDatabase.resources.util.LogHelper;
import ralriMex.headCommonAssi.pollEncapsulationSubscript.ReportingFacade;

class PurchaseRevenueCallback implements SkuDetailsResponseListener {
    final BillingEventHandler owner;
    final Purchase purchase;
    final String productId;
    final String originalJson;
    final String signature;

    PurchaseRevenueCallback(BillingEventHandler handler, Purchase purchase1, String productId1, String originalJson1, String signature1) {
        owner = handler;
        purchase = purchase1;
        productId = productId1;
        originalJson = originalJson1;
        signature = signature1;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult result, @Nullable List<SkuDetails> skuList) {
        // A null or empty list reports nothing; the result code is never read, so only the list
        // decides whether reporting happens.
        if (skuList != null && skuList.size() > 0) {
            // Only the first entry is used; any further entries are ignored.
            SkuDetails skuDetails = skuList.get(0);
            // Micros are millionths of the currency unit, so 4990000 micros gives 4.99;
            // multiplying by 1.0 first makes the division floating-point instead of dropping the
            // fraction.
            double price = skuDetails.getPriceAmountMicros() * 1.0 / 1000000;
            LogHelper.logWarn(PurchaseFlow.getTag(),
                    StringDecoder.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            (byte) -101) + price +
                            StringDecoder.decodeWithSeedAndKey(
                                    new byte[]{},
                                    (byte) -101,
                                    new byte[]{}
                            ) +
                            skuDetails.getPriceCurrencyCode()
            );
            // The price is sent as text through string concatenation, so 4.99 goes out as "4.99".
            ReportingFacade.sendEvent(
                    StringDecoder.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            (byte) -101
                    ),
                    "" + price
            );
            ReportingFacade.sendEvent(
                    StringDecoder.decodeWithSeed(
                            (byte) -101,
                            new byte[]{},
                            new byte[]{}
                    ),
                    purchase.getOrderId()
            );
            // Tracking gets the numeric price and the currency code along with the product id,
            // original JSON and signature captured at construction.
            ReportingFacade.trackEvent(productId, originalJson, signature,
                    price, skuDetails.getPriceCurrencyCode());
        }
    }
}
