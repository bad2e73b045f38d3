package ralriMex.cuPopDatabase.tagRefactoring;

import decoding.StringDecoder;

import java.util.ArrayList;

class QueueResetTask implements Runnable {
    @Override
    public void run() {
        if (preprocessorIn.session == null || !preprocessorIn.ready) {
            preprocessorIn.reportFailure(-1,
                    StringDecoder.decodeWithSeedAndKey(
                            new byte[]{},
                            (byte) 65,
                            new byte[]{}
                    ));
        } else if (preprocessorIn.session != null) {
            if (preprocessorIn.pendingItems == null) {
                preprocessorIn.pendingItems = new ArrayList<>();
            }
            preprocessorIn.pendingItems.clear();
            preprocessorIn.loading = false;
            preprocessorIn.loaded = false;
            preprocessorIn.logMessage(
                    StringDecoder.decodeWithKeySeed(
                            new byte[]{},
                            new byte[]{},
                            (byte) 65
                    )
            );
            preprocessorIn.setTarget(preprocessorIn.target);
            preprocessorIn.logMessage(
                    StringDecoder.decodeWithSeed(
                            (byte) 65,
                            new byte[]{},
                            new byte[]{}
                    )
            );
            preprocessorIn.refresh(preprocessorIn.target);
        }
    }
}
