package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resSt.tagTemplate;

class ActivityPauseTask implements Runnable {
    final MainActivity activity;

    ActivityPauseTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        tagTemplate.destroyAll();
    }
}
