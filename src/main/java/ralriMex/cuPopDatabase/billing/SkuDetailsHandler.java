/*
 * Handles an SKU details response for a fetch task and reports back to that task's observer, using
 * the task's type. On an OK result with a list, it logs the debug message, the count and each SKU,
 * then hands over the whole list. Any other result is reported as an SKU details error, with an
 * optional debug log.
 */
package ralriMex.cuPopDatabase.billing;

import strings.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class SkuDetailsHandler implements SkuDetailsResponseListener {

    final SkuDetailsFetchTask holder;

    SkuDetailsHandler(SkuDetailsFetchTask holder) {
        this.holder= holder;
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> details) {
        // An empty but non-null list still counts as success and is passed on.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null) {
            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[0], (byte) 0x8b, new byte[0]), StringDecoder.decodeWithSeed((byte) 0x8b, new byte[0], new byte[0]) + billingResult.getDebugMessage());
            LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[0], (byte) 0x8b, new byte[0]), StringDecoder.decodeWithSeed((byte) 0x8b, new byte[0], new byte[0]) + details.size());
            for (SkuDetails det : details)
                LogHelper.logWarn(StringDecoder.decodeWithSeedAndKey(new byte[0], (byte) 0x8b, new byte[0]), StringDecoder.decodeWithSeed((byte) 0x8b, new byte[0], new byte[0]) + det.getSku());
            // The flag is always true, so the task's own observer is treated as the requester,
            // with no comparison of activity names as the other handlers make.
            holder.observer.onSkuDetailsLoaded(holder.type, details, true);
        } else {
            holder.observer.onError(SkuType.SKU_DETAILS, billingResult, true, holder.type);
            if (ProductStore.debugLogging) ProductStore.logDebug(StringDecoder.decodeWithSeedAndKey(new byte[0], (byte) 0x8b, new byte[0]) + billingResult.getResponseCode() + StringDecoder.decodeWithSeedAndKey(new byte[0], (byte) 0x8b, new byte[0]) + billingResult.getDebugMessage());
        }
    }

}
