package quataRel.documentAssFlash.editorUi;

class ProcessRunTask implements Runnable {
    final HostActivity process;
    ProcessRunTask(HostActivity process) { this.process = process; }
    @Override public void run() { process.process(); }
}
