package ralriMex.cuPopDatabase.resSt;

import quataRel.documentAssFlash.editorUi.HostActivity;
import quataRel.documentAssFlash.editorUi.robuAss;

/** Binds the scheduled show to the activity on top (the one it shows in). */
class BindActivityTask implements Runnable {
    final StartupGate gate;

    BindActivityTask(StartupGate gate) {
        this.gate = gate;
    }

    @Override
    public void run() {
        AdRegistry.currentActivity = (HostActivity) robuAss.getCurrentActivity();
    }
}
