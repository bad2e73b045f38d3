/*
 * Passes a name and integer value to profilerPaSeq.getterMemory when run.
 */
package quataRel.documentAssFlash.editorUi;

class MemoryTask implements Runnable {
    final String name; final int value;
    MemoryTask(String name, int value) { this.name=name; this.value=value; }
    @Override public void run() { profilerPaSeq.getterMemory(name, value); }
}
