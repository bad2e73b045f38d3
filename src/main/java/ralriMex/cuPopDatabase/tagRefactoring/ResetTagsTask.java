package ralriMex.cuPopDatabase.tagRefactoring;

import app.core.ads.AdTemplate;

class ResetTagsTask implements Runnable {
    final TagActivity activity;

    ResetTagsTask(TagActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void run() {
        AdTemplate.releaseAll();
        PurchaseFlow.releaseAll();
    }
}
