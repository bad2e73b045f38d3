package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import android.text.TextUtils;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class PurchaseLogTask implements Runnable {
    final String first;
    final String second;
    final String third;

    PurchaseLogTask(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        String finalFirst = TextUtils.isEmpty(first) ? "" : first;
        String finalSecond = TextUtils.isEmpty(second) ? "" : second;
        String finalThird = TextUtils.isEmpty(third) ? "" : third;

        LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88));
        LogHelper.logError(PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -88, new byte[]{}) + finalFirst);
        LogHelper.logError(PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88) + finalSecond);
        LogHelper.logError(PurchaseFlow.getTag(), StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) -88, new byte[]{}) + finalThird);
        PurchaseFlow.ilInt(finalFirst, finalSecond, finalThird);
        LogHelper.logDebug(PurchaseFlow.getTag(), StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88));
    }
}
