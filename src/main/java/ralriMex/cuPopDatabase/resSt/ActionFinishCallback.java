/*
 * When the completion listener fires, logs an error-level message under conMult's tag, then calls
 * conMult.runWithFlags with false, true and false.
 */
package ralriMex.cuPopDatabase.resSt;

import app.ads.max.CompleteListener;

import build.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ActionFinishCallback implements CompleteListener {
    final InitTask task;

    ActionFinishCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        LogHelper.logError(conMult.TAG, StringDecoder.decodeWithSeedAndKey(new byte[]{}, (byte) 60, new byte[]{}));
        conMult.runWithFlags(false, true, false);
    }
}
