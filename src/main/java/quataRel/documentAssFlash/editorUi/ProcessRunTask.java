package quataRel.documentAssFlash.editorUi;

class ProcessRunTask implements Runnable {
    final idPro process;
    ProcessRunTask(idPro process) { this.process = process; }
    @Override public void run() { process.process(); }
}
