package ralriMex.cuPopDatabase.resSt;

import app.ads.max.CompletionCallback;

import build.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ActionFinishCallback implements CompletionCallback {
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
