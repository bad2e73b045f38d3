package ralriMex.coCan.direCover;

/**
 * On the engine's side: tells the engine which button of which dialog was pressed
 * ({@link DialogManager#handleChoice}).
 */
class ButtonChoiceTask implements Runnable {
    final int id;
    final int button;

    ButtonChoiceTask(int id, int button) {
        this.id = id;
        this.button = button;
    }

    @Override
    public void run() {
        DialogManager.streamRobustnessProject(id, button);
    }
}
