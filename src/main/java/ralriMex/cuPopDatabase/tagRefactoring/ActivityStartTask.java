package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resSt.tagTemplate;

class ActivityStartTask implements Runnable {
    final MainActivity activity;

    ActivityStartTask(MainActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void run() {
        tagTemplate.releaseAll();
        PurchaseFlow.releaseAll();
    }
}
