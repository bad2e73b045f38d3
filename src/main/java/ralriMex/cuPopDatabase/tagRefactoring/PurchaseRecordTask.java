package ralriMex.cuPopDatabase.tagRefactoring;

import build.StringDecoder;

import com.android.billingclient.api.PurchaseHistoryRecord;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class PurchaseRecordTask implements Runnable {

    final PurchaseHistoryRecord record;

    PurchaseRecordTask(PurchaseHistoryRecord record) {
        this.record = record;
    }

    @Override
    public void run() {
        if (record.getProducts().size() > 0) {

            LogHelper.logWarn(PurchaseFlow.getTag(),
                    StringDecoder.decodeKeyFirst((byte) 65, new byte[]{}, new byte[]{}) + record.getProducts().get(0));

            PurchaseFlow.funcAtomicMutable(record.getOriginalJson(), record.getSignature(), record.getProducts().get(0), "", record.getDeveloperPayload());

        }
    }
}
