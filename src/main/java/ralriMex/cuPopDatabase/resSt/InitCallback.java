package ralriMex.cuPopDatabase.resSt;

import app.ads.max.PendingShowCallback;

/** Run by a module once an ad has loaded after a show found none ready: the show is tried again. */
class InitCallback implements PendingShowCallback {
    final InitTask task;

    InitCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        conMult.runWithFlags(false, true, false);
    }
}
