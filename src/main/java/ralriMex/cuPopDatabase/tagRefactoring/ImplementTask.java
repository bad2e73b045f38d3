package ralriMex.cuPopDatabase.tagRefactoring;

import codec.AppCodec;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ImplementTask implements Runnable {
    final String key;
    final int code;

    ImplementTask(String key, int code) {
        this.key = key;
        this.code = code;
    }

    @Override
    public void run() {
        LogHelper.logDebug(PurchaseFlow.getTag(), AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88) + key);
        PurchaseFlow.implementAss(code, key);
    }
}
