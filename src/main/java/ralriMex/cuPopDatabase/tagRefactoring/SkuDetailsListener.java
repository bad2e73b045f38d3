/*
 * Receives SKU-detail results from the billing layer and counts down PurchaseFlow's shared latch
 * once in every callback, so a thread waiting on it resumes after a load, a state change or an
 * error. A successful load sets PurchaseFlow.inAppPending to true, while a state change or an
 * error sets it to false. A load also logs the count and a built summary, and posts each
 * SkuDetails to PurchaseFlow.postSkuReport.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Locale;

import ralriMex.cuPopDatabase.billing.PurchaseObserver;
import ralriMex.cuPopDatabase.billing.SkuType;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class SkuDetailsListener extends PurchaseObserver {
    @Override
    public void onSkuDetailsLoaded(@NonNull String skuType, @NonNull List<SkuDetails> list, boolean current) {
        // A null list is logged and the latch is still counted down, with inAppPending left
        // unchanged, so a waiter is released even when there are no details.
        if (list == null) {
            PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65));
            PurchaseFlow.latch.countDown();
            return;
        }

        // Collects a header containing the SKU type, followed by one formatted entry per SKU with
        // its id and price.
        StringBuffer detailsStr = new StringBuffer();

        PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65) + list.size());
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65) + list.toString());
        detailsStr.append(StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}) + skuType + StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}));
        for (int i = 0; i < list.size(); i++) {
            SkuDetails skuDetails = list.get(i);
            detailsStr.append(String.format(Locale.getDefault(), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65), skuDetails.getSku(), skuDetails.getPrice()));
            // Newlines go only between entries, so three SKUs give two separators and no trailing
            // newline.
            if (i != list.size() - 1) {
                detailsStr.append("\n");
            }
            PurchaseFlow.postSkuReport(skuDetails);
        }
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65) + detailsStr.toString());
        // The flag is set before the count-down so that a thread woken by the latch already sees
        // it as true.
        PurchaseFlow.inAppPending = true;
        PurchaseFlow.latch.countDown();
    }

    @Override
    public void onStateChanged(@NonNull SkuType type, boolean current) {
        PurchaseFlow.logTimestamped(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}) + type.name());
        PurchaseFlow.inAppPending = false;
        PurchaseFlow.latch.countDown();
    }

    @Override
    public void onError(@NonNull SkuType type, BillingResult billingResult, boolean current, String skuType) {
        PurchaseFlow.inAppPending = false;
        LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}) + skuType);
        // The failing BillingResult is stored in PurchaseFlow.lastResult before the latch is
        // counted down, so a waiter woken by this error can read it.
        PurchaseFlow.lastResult = billingResult;
        PurchaseFlow.latch.countDown();
    }
}
