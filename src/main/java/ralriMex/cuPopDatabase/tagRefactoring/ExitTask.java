package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resSt.tagTemplate;

class ExitTask implements Runnable {
    final MainActivity activity;

    ExitTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        tagTemplate.destroyAll();
    }
}
