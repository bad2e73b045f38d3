package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resSt.tagTemplate;

class TemplateLoadTask implements Runnable {
    final MainActivity owner;

    TemplateLoadTask(MainActivity controller) {
        owner = controller;
    }

    @Override
    public void run() {
        tagTemplate.resumeAll();
    }
}
