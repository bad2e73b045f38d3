package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resSt.tagTemplate;

class ResetTagsTask implements Runnable {
    final MainActivity activity;

    ResetTagsTask(MainActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void run() {
        tagTemplate.releaseAll();
        PurchaseFlow.releaseAll();
    }
}
