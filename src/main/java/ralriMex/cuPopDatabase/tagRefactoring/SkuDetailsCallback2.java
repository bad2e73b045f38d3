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

class SkuDetailsCallback2 implements SkuDetailsResponseListener {
    final BillingEventHandler owner;
    final Purchase purchase;
    final String productId;
    final String category;
    final String userTag;

    SkuDetailsCallback2(BillingEventHandler searchHost, Purchase purchase1, String productId1, String category1, String userTag1) {
        owner = searchHost;
        purchase = purchase1;
        productId = productId1;
        category = category1;
        userTag = userTag1;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult result, @Nullable List<SkuDetails> skuList) {
        if (skuList != null && skuList.size() > 0) {
            SkuDetails skuDetails = skuList.get(0);
            double priceMicros = skuDetails.getPriceAmountMicros() * 1.0 / 1000000;
            LogHelper.logWarn(PurchaseFlow.getTag(),
                    StringDecoder.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            (byte) -101) + priceMicros +
                            StringDecoder.decodeWithSeedAndKey(
                                    new byte[]{},
                                    (byte) -101,
                                    new byte[]{}
                            ) +
                            skuDetails.getPriceCurrencyCode()
            );
            ReportingFacade.sendEvent(
                    StringDecoder.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            (byte) -101
                    ),
                    "" + priceMicros
            );
            ReportingFacade.sendEvent(
                    StringDecoder.decodeWithSeed(
                            (byte) -101,
                            new byte[]{},
                            new byte[]{}
                    ),
                    purchase.getOrderId()
            );
            ReportingFacade.trackEvent(productId, category, userTag,
                    priceMicros, skuDetails.getPriceCurrencyCode());
        }
    }
}
