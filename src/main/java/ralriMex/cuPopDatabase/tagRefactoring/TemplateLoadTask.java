package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resSt.tagTemplate;

class TemplateLoadTask implements Runnable {
    final LaunchController owner;

    TemplateLoadTask(LaunchController controller) {
        owner = controller;
    }

    @Override
    public void run() {
        tagTemplate.resumeAll();
    }
}
