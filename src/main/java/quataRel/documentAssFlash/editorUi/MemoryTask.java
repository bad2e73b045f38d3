package quataRel.documentAssFlash.editorUi;

class MemoryTask implements Runnable {
    final String name; final int value;
    MemoryTask(String n, int v) { this.name=n; this.value=v; }
    @Override public void run() { profilerPaSeq.getterMemory(name, value); }
}
