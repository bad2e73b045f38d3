package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resSt.tagTemplate;

class ActivityResumeTask implements Runnable {
    final MainActivity owner;

    ActivityResumeTask(MainActivity controller) {
        owner = controller;
    }

    @Override
    public void run() {
        tagTemplate.resumeAll();
    }
}
