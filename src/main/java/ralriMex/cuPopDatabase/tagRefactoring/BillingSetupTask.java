package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import ralriMex.cuPopDatabase.billing.ProductStore;
import ralriMex.cuPopDatabase.resources.util.LogHelper;

class BillingSetupTask implements Runnable {
    @Override
    public void run() {
        LogHelper.logDebug(preprocessorIn.getTag(), StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}));
        try {
            ProductStore.setDebugLogging(true);
            ProductStore.setVerboseMode(true);

            preprocessorIn.inAppSkus = ProductStore.getStoredList(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 65));
            preprocessorIn.subsSkus = ProductStore.getStoredList(StringDecoder.decodeWithSeed((byte) 65, new byte[]{}, new byte[]{}));
            preprocessorIn.otherSkus = ProductStore.getStoredList(StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 65, new byte[]{}));

            ProductStore.setInAppSkusList(preprocessorIn.inAppSkus);
            ProductStore.setSubsSkusList(preprocessorIn.subsSkus);

            preprocessorIn.applySetting(preprocessorIn.readSetting(preprocessorIn.appContext));
            preprocessorIn.billingHelper = ProductStore.getInstance()
                    .withListener(
                            preprocessorIn.appContext,
                            new BillingEventHandler(preprocessorIn.appContext)
                    ).init(preprocessorIn.appContext);
        } catch (Exception ex) {
            preprocessorIn.onSetupError(-1, ex.getMessage());
        }
    }
}
